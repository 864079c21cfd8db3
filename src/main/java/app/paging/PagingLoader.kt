/*
 * Runs one load action and emits two snapshots: a pending state before calling the data source,
 * then a loaded or error state after it. Every helper writes through updateAndGet on the
 * controller's state, so each emitted value is exactly what was stored there.
 */
package app.paging

import app.either.Left
import app.either.Success as Right
import app.error.ErrorWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.updateAndGet

internal fun <T : Any> pagingLoader(pager: PagingController<T>, action: LoadAction): Flow<PagingData<T>> = flow {
    // Also resets currentPage and totalResults to zero through the defaults.
    fun setInitialState() = pager.state.updateAndGet {
        PagingData(
                items = emptyList(),
                loadState = LoadingState,
        )
    }

    // IdleState marks a load-more in flight; the controller's filter drops further load-more
    // requests while it is set.
    fun setLoadingMoreState() = pager.state.updateAndGet { data ->
        data.copy(
                loadState = IdleState,
        )
    }

    // copy keeps the old items visible until the refreshed first page replaces them.
    fun setNewItemsState() = pager.state.updateAndGet { data ->
        data.copy(
                loadState = EmptyState,
        )
    }

    fun setErrorState(error: ErrorWrapper) = pager.state.updateAndGet { data ->
        data.copy(loadState = when (action)
        {
            LoadAction.Init, LoadAction.Refresh -> InitError(error)
            LoadAction.LoadingMore -> LoadMoreError(error)
        })
    }

    fun setLoadedState(result: PagingResult<T>, pageKey: PageKey) = pager.state.updateAndGet { data ->
        // A refresh replaces the items, other loads append to them.
        val newItems = if (action == LoadAction.Refresh) result.items else data.items + result.items

        data.copy(
                items = newItems,
                loadState = LoadedState,
                currentPage = CurrentPage(pageKey.page),
                totalResults = result.totalResults
                 )
    }

    emit(when (action)
    {
        LoadAction.Init -> setInitialState()
        LoadAction.Refresh -> setNewItemsState()
        LoadAction.LoadingMore -> setLoadingMoreState()
    })

    // Init and Refresh fetch 30 items from page 1; load-more fetches 15 items.
    val pageKey = when (action)
    {
        LoadAction.Refresh, LoadAction.Init -> PageKey(1, 30)

        LoadAction.LoadingMore ->
        {
            val currentPage = pager.state.value.currentPage.value
            // The first load covers two pages of the regular size.
            val nextPageNumber = if (currentPage == 1) currentPage + 2 else currentPage + 1
            PageKey(nextPageNumber, 15)
        }
    }

    // A newer action can cancel the flow while this call suspends.
    val result = pager.dataSource.invoke(pageKey)

    emit(when (result)
    {
        is Right -> setLoadedState(result.value, pageKey)
        is Left -> setErrorState(result.value)
    })
}
