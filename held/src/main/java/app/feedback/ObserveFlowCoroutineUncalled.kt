/*
 * Runs a SearchScope3 handler for the view model on each store action passed through a
 * SwitchingFlowCollector with code 17, suspending until the flow ends or is cancelled.
 */
package app.feedback

import app.effects.SwitchingFlowCollector
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ObserveFlowCoroutine(
    private val args: BaseStore<*, *, *>,
    private val viewModel: FeedbackViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val actionFlow = args.actions

        val filtered = SwitchingFlowCollector(actionFlow, 17)
            .onEach(SearchScope3(viewModel))

        filtered.collect()
    }
}
