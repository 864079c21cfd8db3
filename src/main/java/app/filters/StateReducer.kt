/*
 * Rebuilds the shown filters from the view model's currentFilters with every group collapsed,
 * reading them when invoked rather than when constructed.
 */
package app.filters

class StateReducer(
    private val viewModel: FiltersViewModel,
    private val kind: Int
) : (SearchFiltersState) -> SearchFiltersState {
    override fun invoke(state: SearchFiltersState): SearchFiltersState {
        // Kind 0 only resets the filters. Any other value, such as the 1 used on
        // BottomSheetClosed, also hides the sheet.
        return when (kind) {
            0 -> {
                state.copy(
                    filters = FiltersViewModel.normalize(viewModel.currentFilters)
                )
            }
            else -> {
                state.copy(
                    isVisible = false,
                    filters = FiltersViewModel.normalize(viewModel.currentFilters)
                )
            }
        }
    }
}
