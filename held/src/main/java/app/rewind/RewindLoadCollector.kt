package app.rewind

import app.search3.FlowEmitter
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

internal suspend fun CoroutineScope.collectRewindLoads(
    dependencies: BaseStore<*, *, *>,
    viewModel: RewindViewModel,
) {
    val actions = dependencies.actions
    // transformLatest cancels the work still running for an earlier action once a newer one
    // arrives.
    FlowEmitter(actions, 23).transformLatest(ValdeDexScreenViewModel(null, viewModel)).collect()
}
