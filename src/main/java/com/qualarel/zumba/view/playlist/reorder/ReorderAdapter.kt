/*
 * Shows the reorder rows in a RecyclerView. The presenter's list arrives through call, and each
 * drag move reorders a local copy and reports the whole new list back to the presenter. Recycled
 * holders are told before the framework reuses them.
 */
package com.qualarel.zumba.view.playlist.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R
import rx.functions.Action1

/**
 * Implementing Action1 lets this adapter be passed straight as the callback for the presenter's
 * row list.
 */
class ReorderAdapter(private val reorderPresenter: PlaylistReorderPresenter) : RecyclerView.Adapter<ReorderPlaylistViewHolder>(), Action1<List<ReorderPlaylistItem>> {
    private var items: List<ReorderPlaylistItem> = emptyList()

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    override fun call(items: List<ReorderPlaylistItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderPlaylistViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_song, parent, false)
        return ReorderPlaylistViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ReorderPlaylistViewHolder, position: Int) {
        holder.bind(items[position])
    }


    /**
     * Moving 0 to 2 in [A, B, C, D] removes A to give [B, C, D], then inserts it to give [B, C, A,
     * D]. Both indices must be in range, or removeAt and add throw. The presenter gets the new
     * list before the view animates.
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        val mutableList = items.toMutableList()

        val moved = mutableList.removeAt(fromPosition)
        mutableList.add(toPosition, moved)
        items = mutableList.toList()
        reorderPresenter.notifyItemsReordered(items)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onViewRecycled(holder: ReorderPlaylistViewHolder) {
        // The holder cleans up before the base adapter's handling runs.
        holder.onViewRecycled()
        super.onViewRecycled(holder)
    }
}
