/*
 * Emits one signal for each distinct filters-and-sort value, once a load-more response arrives
 * whose key matches that value's query and sort key. Each signal is delayed by 200 ms.
 */
package com.qualarel.zumba.utils

import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.shared.presenter.FiltersAndSort
import com.qualarel.zumba.shared.presenter.LoadMoreResponse
import java.util.concurrent.TimeUnit
import rx.Observable

object LoadMorePresenterUtils {

    fun <T> scrollToTopOnNewFilters(filtersAndSortObservable: Observable<FiltersAndSort>,
                                    loadMoreResponse: Observable<LoadMoreResponse<T>>): Observable<Any> {
        return filtersAndSortObservable
                .distinctUntilChanged()
                .switchMap { sort ->
                    loadMoreResponse.map { it.loadMoreKey }
                            .map { request -> sort.query == request.query && sort.filters.sortBy == request.sortKey }
                            .passIfTrue()
                            .take(1)
                }
                .toAny()
                .delay(200, TimeUnit.MILLISECONDS)
    }
}
