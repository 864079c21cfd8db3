package com.qualarel.zumba.view.playlist.volume

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.PlaylistSongOption
import com.qualarel.zumba.audio.model.getVolumeOption
import com.qualarel.zumba.audio.model.updateVolumeOption
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder
import com.qualarel.zumba.utils.color
import com.jakewharton.rxbinding.view.RxView
import com.xw.repo.BubbleSeekBar
import rx.Emitter
import rx.Observable

class PlaylistVolumeViewHolder(view: View) : BaseRxViewHolder<PlaylistVolumeItem>(view) {

    override fun bind(item: PlaylistVolumeItem) {
        super.bind(item)

        itemView.findViewById<ImageView>(R.id.zin_logo)!!.setVisible(item.playlistItem.musicItem.isZinSong, View.INVISIBLE)

        val option = getVolumeOption(item.playlistItem)

        // The progress is set before this bind attaches its listener, so this subscription does
        // not push the stored value back into volumeChanged.
        itemView.findViewById<BubbleSeekBar>(R.id.volume)!!.setProgress(normalizeVolume(option))

        // Availability restyles the row. Seek bar moves become volume updates. Row clicks send the
        // item with the bar's current progress to preview.
        compositeSubscription.addAll(
                item.canSongBePlayed.subscribe({ canBePlayed ->
                    if (canBePlayed) accessibleCell(item.playlistItem.musicItem) else nonAccessibleCell()
                }),
                passIfTrue(
                        // Emits seek bar progress changes until unsubscribed
                        Observable.create<Int>({ emitter ->
                            itemView.findViewById<BubbleSeekBar>(R.id.volume)!!.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListenerAdapter() {
                                // fromUser is ignored, so changes made in code are emitted just
                                // like drags.
                                override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
                                    // With LATEST backpressure, only the newest progress is kept
                                    // when the consumer falls behind.
                                    emitter.onNext(progress)
                                }
                            })
                            // Removing the listener on unsubscribe stops a recycled row from
                            // feeding an earlier item's subjects.
                            emitter.setCancellation { itemView.findViewById<BubbleSeekBar>(R.id.volume)!!.setOnProgressChangedListener(null) }
                        }, Emitter.BackpressureMode.LATEST),
                        item.canSongBePlayed)
                        .map { newVolume -> updateVolumeOption(item.playlistItem, newVolume) }
                        .subscribe(item.volumeChanged),
                passIfTrue(RxView.clicks(itemView), item.canSongBePlayed)
                        .map { updateVolumeOption(item.playlistItem, itemView.findViewById<BubbleSeekBar>(R.id.volume)!!.progress) }
                        .subscribe(item.preview)
        )
    }

    /**
     * A missing option or player value falls back to 1.0f, the top of the player range.
     */
    private fun normalizeVolume(playerVolumeOption: PlaylistSongOption?) =
            VolumeNormalizer.toUiRangeFromPlayer(playerVolumeOption?.playerVolumeValue?:1.0f)

    private fun accessibleCell(musicItem: MusicItem) {
        enableView(itemView, true)

        itemView.findViewById<BubbleSeekBar>(R.id.volume)!!.setSecondTrackColor(color(context, R.color.accent))
        itemView.findViewById<BubbleSeekBar>(R.id.volume)!!.setThumbColor(color(context, R.color.accent))
        itemView.findViewById<BubbleSeekBar>(R.id.volume)!!.setTrackColor(color(context, R.color.white))

        itemView.findViewById<TextView>(R.id.volume_song_name)!!.text = musicItem.name
        itemView.findViewById<TextView>(R.id.volume_song_name)!!.setTextColor(color(context, R.color.white))
    }

    private fun nonAccessibleCell() {
        enableView(itemView, false)

        itemView.findViewById<BubbleSeekBar>(R.id.volume)!!.setSecondTrackColor(color(context, R.color.bg_gray))
        itemView.findViewById<BubbleSeekBar>(R.id.volume)!!.setThumbColor(color(context, R.color.bg_gray))
        itemView.findViewById<BubbleSeekBar>(R.id.volume)!!.setTrackColor(color(context, R.color.bg_dark_gray))

        itemView.findViewById<TextView>(R.id.volume_song_name)!!.text = resources.getString(R.string.playlist_details_not_available)
        itemView.findViewById<TextView>(R.id.volume_song_name)!!.setTextColor(color(context, R.color.mini_player_progress_bg))
    }

    // Recursively enables or disables the view and all of its children
    private fun enableView(view: View, isEnabled: Boolean) {
        if (view is ViewGroup) {
            // The range is empty when the group has no children.
            for (idx in 0..(view.childCount - 1)) {
                enableView(view.getChildAt(idx), isEnabled)
            }
        }
        // Focusability follows the enabled state, so an unavailable row takes neither input nor
        // focus.
        view.isEnabled = isEnabled
        view.isFocusable = isEnabled
    }
}
