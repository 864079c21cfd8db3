/*
 * Diff callback for adapter items that defers to the items' own comparisons, isSameItem for
 * identity and isContentSame for contents. Every mode value, including the 0 that DragSortAdapter
 * passes, takes the same path.
 */
package app.dragsort

import managers.adapter.AdapterItem as BindableItem
import recycler.ItemCallback
import managers.adapter.AdapterItem

class ItemDiffCallback(
    val mode: Int,
) : ItemCallback<BindableItem>() {

    override fun areItemsTheSame(
        oldItem: BindableItem,
        newItem: BindableItem,
    ): Boolean {
        return when (mode) {
            0 -> oldItem.isSameItem(newItem)
            1 -> oldItem.isSameItem(newItem)
            else -> oldItem.isSameItem(newItem)
        }
    }

    override fun areContentsTheSame(
        oldItem: BindableItem,
        newItem: BindableItem,
    ): Boolean {
        return when (mode) {
            0 -> oldItem.isContentSame(newItem)
            1 -> oldItem.isContentSame(newItem)
            else -> oldItem.isContentSame(newItem)
        }
    }
}
