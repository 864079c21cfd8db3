/*
 * Binds a PlaylistVolumeItem to a row with a logo, a title and a volume slider. Bind first paints
 * the stored volume and then subscribes. canSongBePlayed switches the row between a playable look
 * and an unavailable look. Slider changes become updated playlist items pushed into volumeChanged,
 * and row taps push the current slider value into preview.
 */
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
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder
import com.qualarel.zumba.utils.color
import com.jakewharton.rxbinding.view.RxView
import android.content.res.ColorStateList
import com.google.android.material.slider.Slider
import rx.Emitter
import rx.Observable

class PlaylistVolumeViewHolder(view: View) : BaseRxViewHolder<PlaylistVolumeItem>(view) {

    override fun bind(item: PlaylistVolumeItem) {
        super.bind(item)

        itemView.findViewById<ImageView>(R.id.zin_logo)!!.setVisible(item.playlistItem.musicItem.isZinSong, View.INVISIBLE)

        val option = item.playlistItem.getVolumeOption()

        // valueTo is set before value so the 0..10 result of normalizeVolume fits the slider. The
        // value is also set before the change listener below is added, so this initial value is
        // not emitted as a volume change.
        itemView.findViewById<Slider>(R.id.volume_slider)!!.valueTo = 10f
        itemView.findViewById<Slider>(R.id.volume_slider)!!.value = normalizeVolume(option)

        // Each slider value is truncated to Int before updateVolumeOption. Because volumeChanged
        // is a BehaviorSubject, it keeps the latest edited item for later subscribers. Both the
        // slider and click streams are gated by passIfTrue against canSongBePlayed.
        compositeSubscription.addAll(
                item.canSongBePlayed.subscribe({ canBePlayed ->
                    if (canBePlayed) accessibleCell(item.playlistItem.musicItem) else nonAccessibleCell()
                }),
                        // Emits seek bar progress changes until unsubscribed
                        Observable.create<Int>({ emitter ->
                            itemView.findViewById<Slider>(R.id.volume_slider)!!.addOnChangeListener { _, value, _ ->
                                // fromUser is ignored, so changes made in code are emitted just
                                // like drags.
                                    // With LATEST backpressure, only the newest progress is kept
                                    // when the consumer falls behind.
                                    emitter.onNext(value.toInt())
                            }
                            // On unsubscribe every change listener on the slider is cleared, which
                            // also drops the emitter registered above.
                            emitter.setCancellation { itemView.findViewById<Slider>(R.id.volume_slider)!!.clearOnChangeListeners() }
                        }, Emitter.BackpressureMode.LATEST)
                        .passIfTrue(item.canSongBePlayed)
                        .map { newVolume -> item.playlistItem.updateVolumeOption(newVolume) }
                        .subscribe(item.volumeChanged),
                RxView.clicks(itemView).passIfTrue(item.canSongBePlayed)
                        .map { item.playlistItem.updateVolumeOption(itemView.findViewById<Slider>(R.id.volume_slider)!!.value.toInt()) }
                        .subscribe(item.preview)
        )
    }

    /**
     * A missing option or missing player value falls back to 1.0f, the top of PLAYER_RANGE.
     */
    private fun normalizeVolume(playerVolumeOption: PlaylistSongOption?) =
            VolumeNormalizer.toUiRangeFromPlayer(playerVolumeOption?.getPlayerVolumeValue()?:1.0f)

    private fun accessibleCell(musicItem: MusicItem) {
        enableView(itemView, true)

        itemView.findViewById<Slider>(R.id.volume_slider)!!.trackActiveTintList = ColorStateList.valueOf(context.color(R.color.accent))
        itemView.findViewById<Slider>(R.id.volume_slider)!!.thumbTintList = ColorStateList.valueOf(context.color(R.color.accent))
        itemView.findViewById<Slider>(R.id.volume_slider)!!.trackInactiveTintList = ColorStateList.valueOf(context.color(R.color.white))

        itemView.findViewById<TextView>(R.id.title_textView)!!.text = musicItem.name
        itemView.findViewById<TextView>(R.id.title_textView)!!.setTextColor(context.color(R.color.white))
    }

    /**
     * Overwrites every property that accessibleCell sets, so repeated emissions of canSongBePlayed
     * can switch the row either way; the title shows a not-available string instead of the song
     * name.
     */
    private fun nonAccessibleCell() {
        enableView(itemView, false)

        itemView.findViewById<Slider>(R.id.volume_slider)!!.trackActiveTintList = ColorStateList.valueOf(context.color(R.color.bg_gray))
        itemView.findViewById<Slider>(R.id.volume_slider)!!.thumbTintList = ColorStateList.valueOf(context.color(R.color.bg_gray))
        itemView.findViewById<Slider>(R.id.volume_slider)!!.trackInactiveTintList = ColorStateList.valueOf(context.color(R.color.bg_dark_gray))

        itemView.findViewById<TextView>(R.id.title_textView)!!.text = resources.getString(R.string.playlist_details_not_available)
        itemView.findViewById<TextView>(R.id.title_textView)!!.setTextColor(context.color(R.color.mini_player_progress_bg))
    }

    // Recursively enables or disables the view and all of its children
    private fun enableView(view: View, isEnabled: Boolean) {
        // Children are changed before the view itself, and a childless ViewGroup yields an empty
        // range. Clearing focusable as well keeps disabled views out of focus navigation.
        if (view is ViewGroup) {
            for (idx in 0..(view.childCount - 1)) {
                enableView(view.getChildAt(idx), isEnabled)
            }
        }
        view.isEnabled = isEnabled
        view.isFocusable = isEnabled
    }
}
