/*
 * Listens to the store's action stream, keeps only Load actions and hands each to a
 * RewindStateCollector whose own downstream ignores the Unit it emits.
 */
package app.rewind

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.sync.BaseStore

class RewindCollectJob(private val source: BaseStore<RewindState, *, *>, private val viewModel: RewindViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.actions.filterIsInstance<RewindAction.Load>()
            .collect(RewindStateCollector(FlowCollector<Unit> { }, viewModel))
    }
}
