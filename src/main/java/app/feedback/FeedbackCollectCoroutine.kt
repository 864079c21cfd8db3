/*
 * Handles a like on the AI feedback card, acting only from the DEFAULT layout. It sets the liked
 * state, tracks analytics, sends feedback with the flag true, marks the feedback displayed and
 * starts the appreciation and dismiss jobs. Every path then emits Unit once.
 */
package app.feedback

import app.search2.Param as FeedbackParam
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FeedbackCollectCoroutine(
    private val event: FeedbackAction,
    private val viewModel: FeedbackViewModel
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        val vm = viewModel

        if (vm.state.value.layoutState != FeedbackLayoutState.DEFAULT) {
            collector.emit(Unit)
            return
        }

        vm.updateState(FeedbackStateReducer.setLiked)

        vm.analytics.trackAiFeedback(vm.state.value.feedbackType, true)

        val params = FeedbackParam(
            vm.feedbackId,
            true,
            null,
            vm.state.value.feedbackType
        )

        vm.sendValdeDexFeedback.execute(params)
        vm.markAiFeedbackAsDisplayed.execute(vm.feedbackId)

        // Separate launches let the dismiss job run without waiting for showAppreciation to
        // finish.
        vm.scope.launch { vm.showAppreciation() }
        vm.scope.launch { vm.showDismiss() }

        collector.emit(Unit)
    }
}
