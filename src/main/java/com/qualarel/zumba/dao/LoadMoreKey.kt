/*
 * Identifies one paged list by its optional search query and sort order.
 */
package com.qualarel.zumba.dao

import com.qualarel.zumba.view.filter.FilterSortBy

data class LoadMoreKey(val query: String?,
                       val sortKey: FilterSortBy)
