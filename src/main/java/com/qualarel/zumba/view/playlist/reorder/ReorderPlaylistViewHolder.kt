/*
 * Binds a playlist song row for reorder mode by showing the drag handle, setting the swipe
 * layout's block flag and painting the row container with the dragging color. It merges long
 * clicks on the container with touch-downs on the handle, and each event calls the item's
 * onStartDrag with this holder; the subscription is kept in the base class's
 * compositeSubscription.
 */
package com.qualarel.zumba.view.playlist.reorder

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.qualarel.zumba.R
import com.qualarel.zumba.utils.color
import com.qualarel.zumba.view.playlist.BasePlaylistSongViewHolder
import com.jakewharton.rxbinding.view.RxView

import rx.Observable

class ReorderPlaylistViewHolder(view: View) : BasePlaylistSongViewHolder<ReorderPlaylistItem>(view) {

    override fun blockClicksWhenGrayedOut(): Boolean = false

    override fun bind(item: ReorderPlaylistItem) {
        draggingView.visibility = View.VISIBLE
        super.bind(item)

        swipeLayout.blockSwipe = true

        // The same container is looked up again for long clicks below; the non-null assertion
        // throws if the layout has no view with that id.
        itemView.findViewById<FrameLayout>(R.id.item_playlist_song_container)!!.setBackgroundColor(context.color(R.color.playlist_detail_dragging))

        // Dragging starts on a long click of the row or on touching down the drag handle
        compositeSubscription.addAll(
                Observable.merge(
                        RxView.longClicks(itemView.findViewById<FrameLayout>(R.id.item_playlist_song_container)!!),
                        RxView.touches(itemView.findViewById<ImageView>(R.id.playlist_item_dragging_view)!!)
                                .filter({ it.action == MotionEvent.ACTION_DOWN }))
                        .subscribe { item.onStartDrag(this) }
        )
    }
}
