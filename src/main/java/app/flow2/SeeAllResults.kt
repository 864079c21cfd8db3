package app.flow2

/**
 * List item that leads to all results for [query].
 *
 * @property query The query the results are shown for.
 */
data class SeeAllResults(val query: String) : SearchListItem {
    /**
     * The key is fixed whatever the query, so two such rows would collide.
     */
    override val itemId: Any = "see_all_results"
}
