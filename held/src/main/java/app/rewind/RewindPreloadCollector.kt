package app.rewind

import app.search3.FlowEmitter
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

internal suspend fun CoroutineScope.collectRewindPreloads(
    dependencies: BaseStore<*, *, *>,
    viewModel: RewindViewModel,
) {
    val actions = dependencies.actions
    // With transformLatest, a newer action cancels any preload still running for the previous one.
    FlowEmitter(actions, 24).transformLatest(ExportStoriesHandler(null, viewModel)).collect()
}
