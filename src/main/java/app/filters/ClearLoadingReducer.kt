/*
 * A state reducer that only sets isVisible to true and leaves every other field unchanged.
 */
package app.filters

object ClearLoadingReducer : (SearchFiltersState) -> SearchFiltersState {
    override fun invoke(state: SearchFiltersState): SearchFiltersState {
        return state.copy(
            isVisible = true
        )
    }
}
