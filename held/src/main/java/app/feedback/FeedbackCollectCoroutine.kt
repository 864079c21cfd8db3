package app.feedback

import app.store.AiFeedbackAction
import app.search2.FeedbackParam
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FeedbackCollectCoroutine(
    private val event: AiFeedbackAction,
    private val viewModel: FeedbackViewModel
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        val vm = viewModel

        // Only a DEFAULT layout is handled. Any other layout just emits, without tracking or
        // sending.
        if (vm.feedbackState.value.layoutState != LayoutState.DEFAULT) {
            collector.emit(Unit)
            return
        }

        vm.updateState(FeedbackStateReducer.setLiked)

        vm.analyticsTracker.trackFeedback(vm.feedbackState.value.feedbackType, true)

        val params = FeedbackParam(
            vm.feedbackId,
            true,
            null,
            vm.feedbackState.value.feedbackType
        )

        vm.sendFeedbackUseCase.execute(params)
        vm.markDisplayedUseCase.execute(vm.feedbackId)

        // Both jobs start in the view model scope and are not awaited, so the emit below runs
        // before they finish.
        vm.scope.launch(block = ShowAppreciationSuspend(vm))
        vm.scope.launch(block = ShowDismissSuspend(vm))

        collector.emit(Unit)
    }
}
