package app.feed

import app.apprate.DispatchFunction
import app.either.BreakTimeOption
import app.filters.SortOption
import app.main.FunctionAdapter
import app.player.state.PlayerFunction
import app.remote.CaseDispatchFunction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * Fetch page of data
 * @property request Function used to request a page
 */
class PageLoader(
    val request: CaseDispatchFunction
) : BiFunction<BreakTimeOption, Pair<SortOption, String?>, Observable<*>> {

    /**
     * Load page
     * @param previousDataOption Previous paginated data. Empty when this is first start
     * @param inputParams pair of sort option and query
     */
    fun loadNextPage(
        previousDataOption: BreakTimeOption,
        inputParams: Pair<SortOption, String?>
    ): Observable<*> {
        val paginatedData = previousDataOption.orNull() as Paginated<*>?
        val (sortBy, filterBy) = inputParams

        if (paginatedData == null) {
            // Fetch first page
            return fetchPage(RequestData(sortBy, 0, filterBy))
        }
        val data = paginatedData.data as List<*>
        // This 25 must match RequestData's default limit. If the two differ, the stop check
        // misjudges whether more pages exist.
        if (data.size < 25) {
            // If last loaded was partial feed and in buffer we don't have more then 25 elements
            // then don't load next feeds
            return Pi.N_2.a
        }
        // Offset is the number of items already loaded. For example, 50 loaded asks for offset 50
        // with limit 25. The result is passed to PlayerFunction together with paginatedData.
        return ObservableMap(
            fetchPage(RequestData(sortBy, data.size, filterBy, isFirstPage = false)),
            FunctionAdapter(PlayerFunction(paginatedData, 16), 24))
    }

    /**
     * Fetch page.
     * @param requestData page to request
     */
    fun fetchPage(requestData: RequestData) =
        ObservableMap(request(requestData) as Observable<*>, FunctionAdapter(DispatchFunction(13), 19))

    override fun i(previousDataOption: BreakTimeOption, inputParams: Pair<SortOption, String?>): Observable<*> =
        loadNextPage(previousDataOption, inputParams)
}
