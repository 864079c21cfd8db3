/*
 * Routes each AdapterItem in the differ's current list to one of the given delegates. The item's
 * view type is the index of the first delegate that accepts it, and onCreateViewHolder uses that
 * same index to pick the delegate that builds the holder. Binding first hands the item to
 * ManagerViewHolder.bind2. Item views that contain the swipe layout then get swipe and layout
 * listeners tied to the shared SelectionTracker; these are attached once and repositioned on later
 * binds. Recycled holders are told through onRecycled.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dragsort.ItemDiffCallback
import app.state3.ItemState
import app.state3.StateBundle
import app.state3.ViewState
import com.daimajia.swipe.SwipeLayout
import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder
import recycler.RecyclerAdapter
import recycler.ViewHolder
import selection.SelectionTracker
import ui.selection.SelectionMode

abstract class ManagerListAdapter(val managers: List<AdapterDelegate>) : RecyclerAdapter<AdapterItem, ViewHolder>(DIFF_CALLBACK) {

    /**
     * The tracker starts in single-selection mode with no open row (-1) and empty sets, and keeps
     * a reference back to this adapter.
     */
    var selectionTracker = SelectionTracker().also {
        it.mode = SelectionMode.Single
        it.openPosition = -1
        it.openPositions = HashSet()
        it.shownLayouts = HashSet()
        it.adapter = this
    }

    final override fun getItemId(position: Int): Long {
        val adapterItem = differ.currentList[position] as AdapterItem
        val adapterItemId = adapterItem.adapterId()
        return adapterItemId
    }

    /**
     * Delegate order matters: if delegates 0 and 2 both match an item, the view type is 0.
     */
    final override fun getItemViewType(position: Int): Int {

        val adapterItem = differ.currentList[position] as AdapterItem
        var index = 0

        // forEach is inline, so the return below leaves getItemViewType directly with the current
        // index.
        managers.forEach { manager ->
            if (manager.matches(adapterItem))
                return index
            index++
        }

        // No delegate handles this item
        throw RuntimeException("Unsupported item type: $adapterItem")
    }

    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ManagerViewHolder).bind2(differ.currentList[position] as AdapterItem)
        val itemView = holder.itemView
        // 2131362404 is the id of the SwipeLayout inside the item view
        if (itemView.findViewById<View>(2131362404) != null) {
            val tracker = selectionTracker
            val layout = itemView.findViewById<SwipeLayout>(2131362404)
                ?: throw IllegalStateException("can not find SwipeLayout in target view")
            // A missing tag marks a layout seen for the first time; attaching listeners only then
            // keeps a recycled view from collecting duplicate listeners.
            if (layout.getTag(2131362404) == null) {
                val itemState = ItemState(tracker, position)
                val stateBundle = StateBundle(tracker, position)
                layout.addSwipeListener(stateBundle)
                layout.addOnLayoutListener(itemState)
                val viewState = ViewState()
                viewState.stateBundle = stateBundle
                viewState.itemState = itemState
                layout.setTag(2131362404, viewState)
                // shownLayouts is a HashSet, so each layout is registered with the tracker once.
                tracker.shownLayouts.add(layout)
                return
            }
            // The layout was already bound, only the position changes
            val tag = layout.getTag(2131362404) as ViewState
            // A reused view now shows another row, so both listener objects must take the new
            // position or they would report the old one.
            tag.stateBundle.position = position
            tag.itemState.position = position
        }
    }


    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is the index returned by getItemViewType, so it is always a valid index into
        // managers.
        val delegate = managers[viewType]
        val holder = delegate.createViewHolder(LayoutInflater.from(parent.context), parent)
        return holder
    }

    final override fun onViewAttachedToWindow(holder: ViewHolder) {
    }

    final override fun onViewDetachedFromWindow(holder: ViewHolder) {
    }

    final override fun onFailedToRecycleView(holder: ViewHolder) {
    }

    final override fun onViewRecycled(holder: ViewHolder) {
        (holder as ManagerViewHolder).onRecycled()
    }

    companion object {
        /**
         * One diff callback instance is shared by every adapter of this type.
         */
        val DIFF_CALLBACK = ItemDiffCallback<AdapterItem>()
    }
}
