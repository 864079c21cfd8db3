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
    val error: UiError?
)
