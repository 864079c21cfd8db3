/*
 * Handles CloseFeedback: it marks this feedback as displayed, resets the layout to DEFAULT and
 * emits one Unit.
 */
package app.feedback

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FeedbackViewModel.markDisplayed(collector: FlowCollector<Unit>, action: Action) {
    // Any other action type throws ClassCastException here.
    action as CloseFeedback
    markAiFeedbackAsDisplayed.execute(feedbackId)

    transformState(
            reducer = {
                copy(layoutState = FeedbackLayoutState.DEFAULT)
            }
    )

    collector.emit(Unit)
}
