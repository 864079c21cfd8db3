/*
 * Abstract RecyclerView adapter base that holds a typed item list and can report three times its
 * size, so subclasses can show the data as a repeating list. bindData swaps the list and turns
 * repetition off, and setFakeItems turns it on; both redraw everything.
 */
package com.qualarel.zumba.widget.infinitescroll

import androidx.recyclerview.widget.RecyclerView

abstract class BaseInfiniteScrollAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<T> = emptyList()

    var addFakeItems: Boolean = false

    protected fun getItems(): List<T> {
        return items
    }

    protected fun setItems(items: List<T>) {
        this.items = items
    }

    /**
     * Loading new data always clears fake mode, so repetition must be turned on again with
     * setFakeItems.
     */
    fun bindData(items : List<T>) {
        this.items = items
        this.addFakeItems = false

        notifyDataSetChanged()
    }

    fun setFakeItems() {
        this.addFakeItems = true

        notifyDataSetChanged()
    }

    // With fake items enabled the list is repeated three times
    override fun getItemCount(): Int = if(addFakeItems) items.size * 3 else items.size
    /**
     * Stays at the list size when repetition is on: with 4 items, getItemCount returns 12 but this
     * returns 4.
     */
    fun getRealItemCount(): Int = items.size
}
