package app.search5

import kotlinx.coroutines.CoroutineScope
import app.flow.core.FlowUtils
import app.search3.FlowEmitter
import app.sync.StateStore

internal class LoadNextPage(
    private val repo: StateStore,
    private val viewModel: SearchViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        // Selector 10 pairs with handler mode 3, which applies the clicked suggestion's query.
        val sink = FlowUtils.toSink(FlowEmitter(repo.actions, 10), PageEffectHandler(3, viewModel))
        FlowUtils.collectIn(sink)
    }
}
