/*
 * Combines the pages fetched so far with the current query and sort key to build the next request,
 * and appends each new page to the accumulated list. Requests run on the given network scheduler,
 * and asPaginated wraps their results.
 */
package com.qualarel.zumba.utils

import rx.Observable
import rx.Scheduler
import rx.functions.Func2

class MergeNextFunction<T>(private val networkScheduler: Scheduler,
                                    private val request: (requestData: RequestData) -> Observable<List<T>>) :
        Func2<Paginated<List<T>>?, Pair<String, String?>, Observable<Paginated<List<T>>>> {

    override fun call(previousData: Paginated<List<T>>?, inputParams: Pair<String, String?>): Observable<Paginated<List<T>>> {
        val query = inputParams.first
        val sortKey = inputParams.second
        return when {
            // No previous data means a fresh search, requested from offset 0.
            previousData == null -> {
                getItemsWithNextCall(RequestData(query, 0, sortKey, isFirstPage = true))
            }
            // An exact multiple of DEFAULT_LIMIT implies more pages may follow. With 50 items the
            // next request starts at offset 50, and if 25 come back the result holds all 75. With
            // 30 or 0 items the call falls through to never(), which emits nothing.
            previousData.data.size >= DEFAULT_LIMIT && previousData.data.size % DEFAULT_LIMIT == 0 -> {
                getItemsWithNextCall(RequestData(query, previousData.data.size, sortKey))
                        .map { paginated ->
                            paginated.copy(data = previousData.data + paginated.data)
                        }
            }
            else -> Observable.never()
        }
    }

    private fun getItemsWithNextCall(requestData: RequestData) = request(requestData)
            .asPaginated()
            .subscribeOn(networkScheduler)


    companion object {
        const val DEFAULT_LIMIT = 25
    }
}
