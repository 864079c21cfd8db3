/*
 * Drives PageEffectHandler mode 2, which searches the trimmed query, from the store's selector-9
 * actions.
 */
package app.search5

import kotlinx.coroutines.CoroutineScope
import app.search3.FlowEmitter
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

internal class LoadChunk(
    private val repo: StateStore,
    private val viewModel: MusicSearchStore
) {
    suspend operator fun CoroutineScope.invoke() {
        // transformLatest cancels the previous handler run when a new action arrives.
        val sink = FlowEmitter(repo.actions, 9).transformLatest(PageEffectHandler(2, viewModel))
        sink.collect()
    }
}
