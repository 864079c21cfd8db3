package app.filters

import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

/**
 * Collects store actions and drops all but FiltersStateRender values. Each one goes to
 * onFiltersStateRender in arrival order, and onEach lets each call finish before the next.
 */
private suspend fun CoroutineScope.SyncCollector(store: StateStore, viewModel: FiltersViewModel) {
    store.actions
        .filterIsInstance<FiltersStateRender>()
        .onEach(viewModel::onFiltersStateRender)
        .collect()
}
