package app.paging

import app.ui.UiState
import io.reactivex.rxjava3.core.Observable

/** The items of a paged list loaded so far (what the list views read as `data`). */
val <T> PagingData<T>.data: List<T> get() = items

/**
 * The PagingData values of a paged-list stream (what a list's source loader emits), starting with
 * an empty one: a list that combines several sources shows as soon as one has loaded, since the
 * stream of an unselected source emits nothing.
 */
@Suppress("UNCHECKED_CAST")
fun Observable<*>.pagedData(): Observable<PagingData<Any>> =
    ofType(PagingData::class.java).map { it as PagingData<Any> }.startWithItem(PagingData())

/** The load state of each PagingData value of a paged-list stream. */
fun Observable<*>.loadingState(): Observable<UiState> =
    ofType(PagingData::class.java).map { it.loadState }
