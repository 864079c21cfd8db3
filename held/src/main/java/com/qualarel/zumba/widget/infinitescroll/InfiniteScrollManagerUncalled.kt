/*
 * Drives a horizontal RecyclerView as an endless, self-scrolling strip. The inner layout manager
 * registers the shared recyclerView and checks whether the content overflows. When it does, it
 * loads through the adapter, jumps to the initial position and turns autoScrolling on. The inner
 * scroll listener wraps the first visible position back into range and pauses scrolling while the
 * user drags.
 */
package com.qualarel.zumba.widget.infinitescroll

import a.a.a.m0.r.InfiniteScrollAdapter
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollManager<T> {

    /**
     * Set only in InfiniteScrollLayoutManager's init, so that layout manager must be built before
     * the scroll runnable first runs.
     */
    lateinit private var recyclerView : RecyclerView
    private var autoScrolling = false
    private var scrollsPerSecond = 0

    /**
     * Removing any pending tick first means repeated calls never run two loops; the first step
     * comes 500 ms later, and only while autoScrolling is on.
     */
    fun startAutoScroll() {
        stopAutoScroll()
        if (!autoScrolling) return

        handler.postDelayed(scrollRunnable, 500)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(scrollRunnable)
    }

    private val scrollRunnable = object : Runnable {
        override fun run() {
            recyclerView.scrollBy(1, 0)
            // Reposts itself each step; at 50 scrollsPerSecond the delay is 1000 / 50 = 20 ms,
            // giving 50 pixels a second.
            handler.postDelayed(this, (1000f / scrollsPerSecond).toLong())
        }
    }

    private val handler = Handler()

    inner class InfiniteScrollListener(private val interval: Int, private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With interval 5, first position 10 at the left edge jumps back to 5, and position 0
            // jumps forward to 6.
            val position = layoutManager.findFirstVisibleItemPosition()
            val firstItemView = recyclerView.findViewHolderForAdapterPosition(position)

            // a repeated copy of the items reached the start, jump back to the interval position
            if (position > interval && position % interval == 0 && firstItemView!!.itemView.x <= recyclerView.x) {
                layoutManager.scrollToPosition(interval)
                return
            }

            // the very first item reached the start, jump forward past the interval
            if (position == 0 && firstItemView!!.itemView.x >= recyclerView.x) {
                layoutManager.scrollToPosition(interval + 1)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> startAutoScroll()
                RecyclerView.SCROLL_STATE_DRAGGING -> stopAutoScroll()
            }
        }
    }


    inner class InfiniteScrollLayoutManager(private val recyclerView: RecyclerView,
                                            private val adapter: InfiniteScrollAdapter<T>) : LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false) {

        init {
            this@InfiniteScrollManager.recyclerView = recyclerView
        }

        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)
            if (adapter.loading) return

            // Summing child widths shows whether the content is wider than the view. Posting
            // defers the loading and scrolling until after this layout pass. Because loading is
            // set first, later layouts return early above while it stays true.
            val visibleWidth = (0 until recyclerView.childCount).sumBy {
                val childView = recyclerView.getChildAt(it)
                childView.width
            }
            if (visibleWidth > recyclerView.width) {
                recyclerView.post {
                    adapter.loading = true
                    adapter.loader.load()
                    scrollToPosition(adapter.initialPosition())
                    autoScrolling = true
                    startAutoScroll()
                }
            } else {
                autoScrolling = false
                stopAutoScroll()
            }
        }
    }


}
