package app.search5

// State transformers passed to updateState.
internal class StateReducer(
    private val mode: Int,
) : (AllMusicState) -> AllMusicState {

    override fun invoke(state: AllMusicState): AllMusicState {
        return when (mode) {
            // Clear the query.
            0 -> state.copy(query = "")
            // Hide the search results.
            1 -> state.copy(showSearchResults = false)
            // Clear the query.
            else -> state.copy(query = "")
        }
    }

    /**
     * RESET and FAILED both clear the query. LOADING only hides results and leaves the query
     * unchanged.
     */
    companion object {
        val RESET = StateReducer(0)
        val LOADING = StateReducer(1)
        val FAILED = StateReducer(2)
    }
}
