/*
 * Builds a paged lazy list from one PagingContent snapshot. It adds one body item chosen by state,
 * then at most one trailing item. The body is the footer once pagination has ended, or else an
 * error screen, a progress indicator or the paged items. The trailing item is a load-more error
 * row or the idle status item.
 */
package app.ui.lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.paging.EmptyState
import app.paging.IdleState
import app.paging.InitError
import app.paging.LoadMoreError
import app.paging.LoadingState
import app.paging.PagingContent
import app.ui.list.ItemKeyFunction
import app.ui.list.ItemListContent

internal class ListContent(
    private val data: PagingContent,
    private val retry: () -> Unit,
    private val itemView: @Composable (Any?) -> Unit,
    private val isInteractive: Boolean,
    private val isRefreshing: Boolean,
    private val initProgress: @Composable () -> Unit,
    private val footer: (@Composable () -> Unit)?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val pagingState = data.loadState
        val hasEnded = data.endOfPaginationReached
        val footerComposable = footer

        // The footer comes ahead of every load state, even InitError, once the end is reached and
        // a footer exists.
        if (hasEnded && footerComposable != null) {
            scope.item { footerComposable() }
        } else if (pagingState is InitError) {
            scope.item { ErrorScreen(retry = retry) }
        } else if (pagingState is LoadingState ||
            (isRefreshing && pagingState is EmptyState)
        ) {
            // An empty result during a refresh also shows progress here rather than an empty list.
            scope.item {
                initProgress()
            }
        } else {
            val pagedItems = data.items
            // Keys and content types both come from ItemKeyFunction over the same list, in modes 0
            // and 1.
            scope.items(
                count = pagedItems.size,
                key = ItemKeyFunction(0, pagedItems),
                contentType = ItemKeyFunction(1, pagedItems),
                itemContent = { index ->
                    ItemListContent(
                        items = pagedItems,
                        index = index,
                        isInteractive = isInteractive,
                        itemView = itemView,
                    )
                },
            )
        }

        // The trailing item is chosen apart from the body, so a footer followed by the load-more
        // retry row is possible when the end is reached under LoadMoreError.
        if (pagingState is LoadMoreError) {
            scope.item {
                LoadMoreErrorItem(retry = retry)
            }
        } else if (pagingState == IdleState) {
            scope.item(content = ItemContent)
        }
    }
}
