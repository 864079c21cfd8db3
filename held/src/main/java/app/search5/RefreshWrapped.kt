package app.search5

import kotlinx.coroutines.CoroutineScope
import app.flow.core.FlowUtils
import app.flow.timing.FlowCaching
import app.search3.FlowEmitter
import app.sync.StateStore

internal class RefreshWrapped(
    private val repo: StateStore,
    private val viewModel: SearchViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        // Selector 11 is shared through cacheShared before reaching mode 1, which picks a
        // follow-up from the current state.
        val sink = FlowUtils.toSink(
            FlowCaching.cacheShared(FlowEmitter(repo.actions, 11)),
            PageEffectHandler(1, viewModel)
        )
        FlowUtils.collectIn(sink)
    }
}
