/*
 * Drives PageEffectHandler mode 0, which emits search results for an empty query, from the store's
 * selector-12 actions passed through FlowAdapter.
 */
package app.search5

import kotlinx.coroutines.CoroutineScope
import app.galvinix.FlowAdapter
import app.search3.FlowEmitter
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

internal class ObserveLoad(
    private val repo: StateStore,
    private val viewModel: MusicSearchStore
) {
    suspend operator fun CoroutineScope.invoke() {
        // Each new action restarts the empty-query search and cancels the one in progress.
        val sink = FlowAdapter(FlowEmitter(repo.actions, 12), 1).transformLatest(PageEffectHandler(0, viewModel))
        sink.collect()
    }
}
