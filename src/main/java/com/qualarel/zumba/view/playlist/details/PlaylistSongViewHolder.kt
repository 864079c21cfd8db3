/*
 * View holder for a playlist song row that turns clicks and streams from its
 * PlaylistMusicAdapterItem into actions. bind lets the base class bind first, then adds its own
 * subscriptions to compositeSubscription alongside the base ones. The favourite animation, options
 * button, row tap and delete button each get one subscription; row taps are gated by canBePlayed
 * and deletes by the item's connectivity stream.
 */
package com.qualarel.zumba.view.playlist.details

import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.passIfTrue

import com.qualarel.zumba.R
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.view.playlist.BasePlaylistSongViewHolder
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

class PlaylistSongViewHolder(view: View) : BasePlaylistSongViewHolder<PlaylistMusicAdapterItem>(view) {

    override fun bind(item: PlaylistMusicAdapterItem) {
        super.bind(item)
        compositeSubscription.addAll(
                item.addedToFavsObservable.filter { it == playlistItem.musicItem.id }.subscribe {
                    AnimationHelper.animateFavs(favIv)
                },
                RxView.clicks(moreTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    item.showOptions()
                    item.cellViewSelected(itemView)
                },
                RxView.clicks(container).passIfTrue(item.canBePlayed).subscribe { item.onTrackSelected() },
                // Deleting only goes through while online; offline a toast is shown instead
                RxView.clicks(itemView.findViewById<ImageView>(R.id.item_playlist_delete)!!)
                        .mapToLatestFrom(item.hasInternetObservable)
                        .map {
                            if (!it) {
                                Toast.makeText(context, R.string.not_available_offline, Toast.LENGTH_SHORT).show()
                            }
                            it
                        }
                        .passIfTrue().doOnNext {
                            // The swiped row is closed with animation before the deletion is
                            // reported to the item.
                            swipeLayout.close(true)
                        }
                        .subscribe {
                            item.onTrackDelete()
                        }
        )
    }
}
