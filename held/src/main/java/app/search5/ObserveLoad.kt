package app.search5

import kotlinx.coroutines.CoroutineScope
import app.galvinix.FlowAdapter
import app.flow.core.FlowUtils
import app.search3.FlowEmitter
import app.sync.StateStore

internal class ObserveLoad(
    private val repo: StateStore,
    private val viewModel: SearchViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        // Selector 12 is wrapped by FlowAdapter, then mode 0 emits empty-query results for each
        // action.
        val sink = FlowUtils.toSink(FlowAdapter(FlowEmitter(repo.actions, 12), 1), PageEffectHandler(0, viewModel))
        FlowUtils.collectIn(sink)
    }
}
