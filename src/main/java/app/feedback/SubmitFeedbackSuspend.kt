/*
 * Handles CallbackDialog: it shows appreciation at once, records analytics, sends the stored text
 * as disliked feedback, marks the item displayed and then starts the close timer.
 */
package app.feedback

import app.search2.Param as FeedbackParam
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun FeedbackViewModel.submitFeedback(collector: FlowCollector<Unit>, action: Action) {
    val callbackDialog = action as CallbackDialog
    // The layout changes before the sends, so the screen does not wait on them.
    setState { copy(layoutState = FeedbackLayoutState.APPRECIATION) }
    analytics.trackAiFeedback(state.value.feedbackType, isLiked = false)
    // Text and type are read from state at this moment, and isLiked is always false on this path.
    sendValdeDexFeedback.execute(
            FeedbackParam(
                    playlistId = feedbackId,
                    isLiked = false,
                    comment = state.value.feedbackText,
                    type = state.value.feedbackType
            )
    )
    markAiFeedbackAsDisplayed.execute(feedbackId)
    // showClose is launched in the store scope, so a later flatMapLatest cancellation of this flow
    // does not stop it.
    scope.launch { showClose() }
    collector.emit(Unit)
}
