/*
 * Base list adapter that takes item lists as an RxJava Consumer and hands them to submitList, with
 * ItemDiffCallback(0) deciding what changed. Binding and recycling both cast every holder to
 * ManagerViewHolder, and items are read from the differ's current list.
 */
package app.dragsort

import io.reactivex.rxjava3.functions.Consumer
import managers.adapter.AdapterItem as BindableItem
import managers.adapter.ManagerViewHolder
import recycler.RecyclerAdapter
import recycler.ViewHolder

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
        holder as ManagerViewHolder
        holder.bind(differ.currentList[position] as BindableItem)
    }
}
