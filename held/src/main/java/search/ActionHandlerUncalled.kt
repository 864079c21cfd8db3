/*
 * Turns applied filters into a PerformSearch action sent to the view model.
 */
package search

import app.filters.Filters

class FiltersAppliedCallback(private val vm: SearchViewModel) : (Filters) -> Unit {
    override fun invoke(filters: Filters) {
        vm.dispatch(PerformSearch(filters))
    }
}
