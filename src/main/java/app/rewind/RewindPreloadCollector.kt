/*
 * Passes each ShareClicked action from the store to syncMediaOnAction; with transformLatest, a new
 * click cancels a sync still in progress.
 */
package app.rewind

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest

internal suspend fun CoroutineScope.collectRewindPreloads(
    dependencies: BaseStore<*, *, *>,
    viewModel: RewindViewModel,
) {
    val actions = dependencies.actions
    actions.filterIsInstance<ShareClicked>().transformLatest { action -> viewModel.syncMediaOnAction(this, action) }.collect()
}
