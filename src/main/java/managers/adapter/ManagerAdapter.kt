/*
 * Adapts a list of AdapterItem to RecyclerView by handing the per-item work to an ordered list of
 * delegates. An item's view type is the index of the first delegate that accepts it. That same
 * index picks the delegate that creates the holder, and the holder binds the item itself.
 */
package managers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

abstract class ManagerAdapter(private val managers: List<AdapterDelegate>) :
        ListAdapter<AdapterItem, ManagerViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = AdapterItemDiffCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerViewHolder {
        // viewType is an index into managers, as produced by getItemViewType.
        return managers[viewType].createViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: ManagerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemId(position: Int): Long {
        // Without stable ids, every position reports -1.
        if (hasStableIds()) {
            return getItem(position).stableId()
        }
        return -1L
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The first match wins. If delegates 0 and 2 both accept an item, its type is 0, so the
        // order of the list decides overlaps.
        managers.forEachIndexed { index, manager ->
            if (manager.accepts(item)) {
                return index
            }
        }

        // Throws IllegalStateException when no delegate accepts the item.
        error("No matching manager")
    }

    override fun onViewAttachedToWindow(holder: ManagerViewHolder) {}

    override fun onViewDetachedFromWindow(holder: ManagerViewHolder) {}

    /**
     * Returning false means a holder whose view has transient state is not recycled.
     */
    override fun onFailedToRecycleView(holder: ManagerViewHolder) = false

    override fun onViewRecycled(holder: ManagerViewHolder) = holder.onRecycled()
}
