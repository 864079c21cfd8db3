/*
 * Waits for SheetStateChanged actions from the store. For each one, it records the new sheet type
 * in state and rebuilds the shown filters from the view model's currentFilters, with every group
 * collapsed.
 */
package app.filters

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

class SheetStateEffect(
    private val store: BaseStore<*, *, *>,
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke() {
        store.actions.filterIsInstance<SearchFiltersAction.SheetStateChanged>().onEach {
            viewModel.setState {
                copy(
                    sheetState = it.type,
                    filters = FiltersViewModel.normalize(viewModel.currentFilters)
                )
            }
        }.collect()
    }
}
