/*
 * Pipes the store's actions through a SwitchingFlowCollector with code 16 into an
 * ActionFlowHandler for the view model; collect keeps invoke suspended until the flow ends or is
 * cancelled.
 */
package app.feedback

import app.effects.SwitchingFlowCollector
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ObserveStateCoroutine(
    private val args: BaseStore<*, *, *>,
    private val viewModel: FeedbackViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = args.actions
        SwitchingFlowCollector(flow, 16)
            .onEach(ActionFlowHandler(viewModel))
            .collect()
    }
}
