package app.feedback

import app.store.AiFeedbackAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LayoutStateCoroutine(
    private val event: AiFeedbackAction,
    private val viewModel: FeedbackViewModel
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {

        val vm = viewModel

        // DEFAULT resets state and launches the feedback-text job, FEEDBACK_TEXT only updates
        // state, and others change nothing. Every path emits exactly once.
        when (vm.feedbackState.value.layoutState) {

            LayoutState.DEFAULT -> {
                vm.updateState(FeedbackStateReducer.setDefault)
                vm.scope.launch(block = ShowFeedbackTextSuspend(vm))
            }

            LayoutState.FEEDBACK_TEXT -> {
                vm.updateState(FeedbackStateReducer.setFeedbackText)
                collector.emit(Unit)
                return
            }

            else -> Unit
        }

        collector.emit(Unit)
    }
}
