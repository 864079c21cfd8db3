/*
 * Copies the text of a FeedbackTextChanged action into state as given, even when it is empty, and
 * then emits one Unit.
 */
package app.feedback

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FeedbackViewModel.submitText(collector: FlowCollector<Unit>, action: Action) {
    val feedbackTextChanged = action as FeedbackTextChanged
    setState { copy(feedbackText = feedbackTextChanged.text) }
    collector.emit(Unit)
}
