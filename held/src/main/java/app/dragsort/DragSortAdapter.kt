package app.dragsort

import app.filter.Consumer
import app.items.BindableItem
import managers.adapter.ManagerViewHolder
import recycler.RecyclerAdapter
import recycler.ViewHolder

/**
 * Each presenter list replaces the current one and is diffed with mode 0, so every item must be an
 * AdapterItem.
 */
abstract class DragSortAdapter(
    val dragResultCallback: VideoPlayerControls,
) : RecyclerAdapter<BindableItem, ViewHolder>(
    ItemDiffCallback(
        0,
    )
), Consumer<List<BindableItem>> {

    final override fun accept(items: List<BindableItem>) {
        submitList(items)
    }

    final override fun onViewRecycled(holder: ViewHolder) {
        (holder as ManagerViewHolder).onRecycled()
    }

    final override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Holders must be ManagerViewHolder instances, or this cast and the one in onViewRecycled
        // throw.
        holder as ManagerViewHolder
        holder.bind2(differ.currentList[position] as BindableItem)
    }
}
