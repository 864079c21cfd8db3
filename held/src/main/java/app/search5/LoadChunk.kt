package app.search5

import kotlinx.coroutines.CoroutineScope
import app.flow.core.FlowUtils
import app.search3.FlowEmitter
import app.sync.StateStore

internal class LoadChunk(
    private val repo: StateStore,
    private val viewModel: SearchViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        // Selector 9 pairs with handler mode 2, which searches the trimmed query or emits nothing.
        val sink = FlowUtils.toSink(FlowEmitter(repo.actions, 9), PageEffectHandler(2, viewModel))
        FlowUtils.collectIn(sink)
    }
}
