/*
 * Holds the paging and query parameters for a list request, with 25 items per page by default, and
 * derives the sort direction from the sort key.
 */
package com.qualarel.zumba.utils

import com.qualarel.zumba.extensions.toApiString
import com.qualarel.zumba.view.filter.FilterSortBy

data class RequestData(val sortKey: String,
                       val offset: Int,
                       val query: String? ,
                       val limit: Int = 25,
                       val isFirstPage: Boolean = false) {

    fun sortDirection(): String {
        // Only the name A–Z key sorts ascending; every other key, unknown strings included, sorts
        // descending.
        return if (sortKey == FilterSortBy.NAME_A_Z.toApiString()) "asc" else "desc"
    }
}
