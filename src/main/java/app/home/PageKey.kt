/*
 * Key of a paged song list; toString gives "-query-sortBy", with a null query written as empty.
 */
package app.home

import app.filter.FilterSortBy

data class PageKey(val query: String?,
                   val sortBy: FilterSortBy) {
    override fun toString(): String {
        val q = query ?: ""
        return "-$q-$sortBy"
    }
}
