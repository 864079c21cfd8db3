/*
 * Immutable snapshot of items, load state, last loaded page and total count, with end of
 * pagination computed once at construction.
 */
package app.paging

import app.ui.UiState

data class PagingData<T>(
        val items: List<T> = emptyList(), val loadState: UiState = LoadingState,
        val currentPage: CurrentPage = CurrentPage(0), val totalResults: TotalResults = TotalResults(0))
{
    val endOfPaginationReached: Boolean

    init
    {
        endOfPaginationReached = loadState is LoadedState && items.isEmpty()
        val showEmptyMessage = loadState is EmptyState
    }
}
