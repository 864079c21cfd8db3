/*
 * Lazy-list item body showing PagingStatusItem, which ListContent appends when paging is idle.
 */
package app.ui.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.common.PagingStatusItem

internal val ItemContent: @Composable LazyItemScope.() -> Unit = {
    PagingStatusItem()
}
