/*
 * For each SettingsApplied action from the store, sets isVisible to true. It keeps collecting in
 * the caller's coroutine for as long as the action flow emits.
 */
package app.filters

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

class SettingsCollector(
    private val store: BaseStore<*, *, *>,
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke() {
        store.actions.filterIsInstance<SearchFiltersAction.SettingsApplied>().onEach {
            viewModel.setState { copy(isVisible = true) }
        }.collect()
    }
}
