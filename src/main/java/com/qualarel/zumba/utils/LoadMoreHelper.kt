/*
 * Decides whether a list needs its next page by comparing the first and last visible positions of
 * a RecyclerView's linear layout with the adapter's item count.
 */
package com.qualarel.zumba.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rx.functions.Func1

object LoadMoreHelper {

    /**
     * The layout manager is read once, when the function is built. The returned Func1 ignores its
     * input and yields false when that manager is not linear or no adapter is set.
     */
    fun mapToNeedLoadMore(recyclerView: RecyclerView): Func1<Any, Boolean> {
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager = if (layoutManager is LinearLayoutManager) {
            layoutManager
        } else {
            null
        }
        return Func1 { recyclerView.adapter?.let { adapter -> needToLoadMore(linearLayoutManager, adapter) } ?: false }
    }

    // More items are needed once the remaining ones fit within two more visible ranges
    fun needToLoadMore(linearLayoutManager: LinearLayoutManager?, adapter: RecyclerView.Adapter<*>): Boolean {
        // Worked example: first 10 and last 14 give 14 + 4 * 2 = 22, so an item count of 22
        // triggers loading but 30 does not. NO_POSITION at either end, as when nothing is laid
        // out, yields false.
        val firstVisibleItemPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: return false
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return false
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        if (lastVisibleItemPosition == RecyclerView.NO_POSITION) return false

        return lastVisibleItemPosition + (lastVisibleItemPosition - firstVisibleItemPosition) * 2 >= adapter.itemCount
    }

}
