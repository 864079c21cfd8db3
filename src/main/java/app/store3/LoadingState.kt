/*
 * Fetch result marking a load still in progress from the named fetcher.
 */
package app.store3

data class LoadingState(override val origin: NamedFetcher) : FetchResult() {
    override fun toString(): String {
        return "Loading(origin=$origin)"
    }
}
