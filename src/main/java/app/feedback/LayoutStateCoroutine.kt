package app.feedback

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LayoutStateCoroutine(
    private val event: FeedbackAction,
    private val viewModel: FeedbackViewModel
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {

        val vm = viewModel

        // DEFAULT switches to DISLIKED and launches the feedback-text job, FEEDBACK_TEXT only updates
        // state, and others change nothing. Every path emits exactly once.
        when (vm.state.value.layoutState) {

            FeedbackLayoutState.DEFAULT -> {
                vm.updateState(FeedbackStateReducer.setDisliked)
                vm.scope.launch { vm.showFeedbackText() }
            }

            FeedbackLayoutState.FEEDBACK_TEXT -> {
                vm.updateState(FeedbackStateReducer.setFeedbackText)
                collector.emit(Unit)
                return
            }

            else -> Unit
        }

        collector.emit(Unit)
    }
}
