/*
 * Wraps a loaded list in a LoadMoreResponse keyed by this mapper's cursor and sort option; all
 * three type branches build the same response.
 */
package app.video2

import app.audio2.LoadMoreResponse
import app.filter.FilterSortBy
import app.home.PageKey
import kotlin.jvm.functions.Function1

class PageResultMapper(val cursor: String, val sortBy: FilterSortBy, val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (type) {
            // An input that is not a List throws ClassCastException here.
            0 -> LoadMoreResponse(p1 as List<Any>, PageKey(cursor, sortBy))
            1 -> LoadMoreResponse(p1 as List<Any>, PageKey(cursor, sortBy))
            else -> LoadMoreResponse(p1 as List<Any>, PageKey(cursor, sortBy))
        }
}
