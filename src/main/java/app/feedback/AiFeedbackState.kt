package app.feedback

import ui.error.UiError

/**
 * Immutable screen snapshot in which error may be null.
 */
data class AiFeedbackState(
    val feedbackType: ConnectionType,
    val layoutState: FeedbackLayoutState,
    val feedbackText: String,
    val isLoadingVisible: Boolean,
    val error: UiError?,
    val progress: ProgressState? = null
)

/**
 * The countdown bar shown before the card closes: it fills to [percent] over [durationSeconds]
 * seconds, then [onFinished] runs.
 */
data class ProgressState(val percent: Int, val durationSeconds: Int, val onFinished: () -> Unit)
