/*
 * Runs the open handling for each RewindAction.Open from the store's actions; transformLatest
 * cancels an open still running when a newer one arrives.
 */
package app.rewind

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest

internal suspend fun CoroutineScope.collectRewindLoads(
    dependencies: BaseStore<*, *, *>,
    viewModel: RewindViewModel,
) {
    val actions = dependencies.actions
    actions.filterIsInstance<RewindAction.Open>().transformLatest { action -> RewindOpenAction(action, viewModel)(this) }.collect()
}
