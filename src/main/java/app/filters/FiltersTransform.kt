package app.filters

/**
 * Stores the normalized [filters] when the selections changed; a change of expanded flags only
 * keeps the state as it is.
 */
class FiltersTransform(
    private val changed: Boolean,
    private val filters: Filters
) : suspend (SearchFiltersState) -> SearchFiltersState {
    override suspend fun invoke(state: SearchFiltersState): SearchFiltersState {
        if (!changed) return state
        return state.copy(filters = FiltersViewModel.normalize(filters))
    }
}
