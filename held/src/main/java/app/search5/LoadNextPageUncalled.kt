/*
 * Drives PageEffectHandler mode 3, which applies a clicked suggestion's query and collects its
 * results, from selector-10 actions.
 */
package app.search5

import kotlinx.coroutines.CoroutineScope
import app.search3.FlowEmitter
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

internal class LoadNextPage(
    private val repo: StateStore,
    private val viewModel: MusicSearchStore
) {
    suspend operator fun CoroutineScope.invoke() {
        // A newer action cancels the previous suggestion's search.
        val sink = FlowEmitter(repo.actions, 10).transformLatest(PageEffectHandler(3, viewModel))
        sink.collect()
    }
}
