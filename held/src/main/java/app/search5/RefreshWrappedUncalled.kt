/*
 * Drives PageEffectHandler mode 1, which picks a follow-up flow from the current search state,
 * from selector-11 actions wrapped by FlowCaching.cacheShared.
 */
package app.search5

import kotlinx.coroutines.CoroutineScope
import app.flow.timing.FlowCaching
import app.search3.FlowEmitter
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

internal class RefreshWrapped(
    private val repo: StateStore,
    private val viewModel: MusicSearchStore
) {
    suspend operator fun CoroutineScope.invoke() {
        // Mode 1 reads viewModel.state as each action arrives, so the chosen branch reflects the
        // state at that moment.
        val sink = FlowCaching.cacheShared(FlowEmitter(repo.actions, 11)).transformLatest(PageEffectHandler(1, viewModel))
        sink.collect()
    }
}
