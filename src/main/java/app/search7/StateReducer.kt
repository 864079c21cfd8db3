/*
 * Reducer that picks one state change by its type code: 0 blanks the query, and any other code
 * hides search results. The companion holds one instance for each change.
 */
package app.search7

internal class StateReducer(
    private val type: Int
) : (NewSearchState) -> NewSearchState {

    override fun invoke(prev: NewSearchState): NewSearchState =
        when (type) {
            0 -> prev.copy(
                query = ""
            )

            else -> prev.copy(
                showSearchResults = false
            )
        }

    companion object {
        val CLEAR_QUERY = StateReducer(0)
        val RESET_FLAGS = StateReducer(1)
    }
}
