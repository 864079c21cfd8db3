/*
 * Shared binding logic for track rows: it fills texts and icons from a music item, then keeps the
 * row updated from the item's observables. bindData first calls setTexts for the static content.
 * It then subscribes to favourites, local BPM values, accessibility, the currently playing track
 * and container clicks. Every subscription goes into the caller's CompositeSubscription, so their
 * lifetime is tied to it. highlightSongIfPlaying and setMusicProgress can also be called on their
 * own to refresh the playing state, and the private helpers hold the source icon and gray-out
 * rules.
 */
package com.qualarel.zumba.shared.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import qualarel.com.zumbacommons.audio.model.AudioTrack
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.model.LocalMusic
import com.qualarel.zumba.shared.adapteritems.BaseTrackAdapterItem
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.utils.DateTimeUtils
import com.jakewharton.rxbinding.view.RxView
import rx.subscriptions.CompositeSubscription

object TrackViewHolderHelper {
    @JvmStatic

    fun bindData(
            titleTv: TextView,
            subtitleTv: TextView,
            bpmTv: TextView,
            timeTv: TextView,
            sourceIv: ImageView,
            spicyIv: ImageView,
            preReleaseIv: ImageView,
            favIv: ImageView,
            moreIv: ImageView?,
            container: ViewGroup,
            subscriptions: CompositeSubscription,
            item: BaseTrackAdapterItem,
            context: Context) {

        val music = item.music
        val duration = music.duration

        setTexts(
                titleTv,
                subtitleTv,
                bpmTv,
                timeTv,
                spicyIv,
                preReleaseIv,
                sourceIv,
                moreIv,
                context,
                music,
                duration)

        // These views are dimmed together by grayOutCellIfNeeded; preReleaseIv and moreIv are not
        // in the list, so they keep full alpha even for inaccessible items.
        val viewsToGrayOut = listOf<View>(titleTv, subtitleTv, bpmTv, timeTv, spicyIv, favIv, sourceIv)

        // The subscriptions are gathered into an array so they can all be handed to the caller's
        // composite in one call at the end.
        val adapterItemSubscriptions = arrayOf(
                item.isFavoriteObservable.subscribe { isFavorite ->
                    favIv.setImageDrawable(if (isFavorite) context.resources.getDrawable(R.drawable.ic_fav_small, context.theme) else null)
                },
                item.addedToFavsObservable
                        .filter { t: String? -> t == music.musicId }
                        .subscribe { s: String? -> AnimationHelper.animateFavs(favIv) },
                item.localMusicBpmsMapObservable
                        .filter { map -> music.isAndroidLocalMusic }
                        .subscribe { map ->
                            val localMusic = music as LocalMusic
                            // The cast above relies on isAndroidLocalMusic being true only for
                            // LocalMusic instances. A map without this apiId clears the BPM text
                            // that setTexts wrote, rather than leaving it.
                            if (map.containsKey(localMusic.apiId)) {
                                val bpmFloat = map[localMusic.apiId]
                                // A key that is present with a null value shows 0; otherwise the
                                // float is truncated, e.g. 127.9 becomes 127.
                                val bpm = bpmFloat?.toInt() ?: 0

                                bpmTv.text = context.resources.getString(R.string.bpm_string, bpm.toString())
                            } else {
                                bpmTv.text = null
                            }
                        },
                item.itemAccessibleObservable().subscribe { isContentAccessibleOnThisDevice -> grayOutCellIfNeeded(!isContentAccessibleOnThisDevice, viewsToGrayOut) },
                item.currentPlayingTrackObservable.subscribe { currentPlayingTrack: AudioTrack? ->
                    highlightSongIfPlaying(
                            music.musicId,
                            currentPlayingTrack,
                            context,
                            titleTv,
                            subtitleTv,
                            bpmTv,
                            timeTv)
                },
                // each click is paired with the latest accessibility state of the item
                RxView.clicks(container)
                        .mapToLatestFrom(item.itemAccessibleObservable())
                        .subscribe { isAccessible ->
                            if (isAccessible) {
                                // Selection runs only when the latest accessibility value paired
                                // with the click is true; an inaccessible row just shows a short
                                // toast.
                                item.onTrackSelected()
                            } else {
                                Toast.makeText(context, R.string.playlist_details_not_available_on_device, Toast.LENGTH_SHORT).show()
                            }
                        })

        // The spread operator passes the array as varargs. bindData only adds to the composite and
        // never clears it, so repeated binds into the same composite keep earlier subscriptions
        // running alongside the new ones.
        subscriptions.addAll(*adapterItemSubscriptions)
    }

    /**
     * Writes the static content of a row. bindData calls it before subscribing, so later emissions
     * may overwrite bpmTv and the text colors set here.
     */
    @JvmStatic
    fun setTexts(
            titleTv: TextView,
            subtitleTv: TextView,
            bpmTv: TextView,
            timeTv: TextView,
            spicyIv: ImageView,
            preReleaseIv: ImageView,
            sourceIv: ImageView,
            moreIv: ImageView?,
            context: Context,
            music: MusicItem,
            durationSeconds: Int) {
        //set the visibility and the icon for the source of every music item
        when {
            // The first true case wins, so an item flagged both as a ZIN song and as local music
            // gets the ZIN logo.
            music.isZinSong -> setImageAndVisibility(sourceIv, R.drawable.ic_logo_zin , true)
            music.isLocalMusic -> setImageAndVisibility(sourceIv, R.drawable.ic_device_small , true)
            music.isAppleMusic -> setImageAndVisibility(sourceIv, R.drawable.ic_apple_music, true)
            else -> setImageAndVisibility(sourceIv, 0, false)
        }

        // Unavailable items show placeholder strings and blank BPM, time and badge icons, so no
        // metadata from a previously bound item stays visible.
        if (music.isAvailableOnThisDevice) {
            titleTv.text = music.name
            subtitleTv.text = music.getDisplaySubtitle(context)
            bpmTv.text = context.resources.getString(R.string.bpm, music.bpm)
            timeTv.text = DateTimeUtils.getTrackTime(durationSeconds)
            spicyIv.setImageDrawable(
                    if (music.isSpicy)
                        context.resources.getDrawable(R.drawable.ic_spicy, context.theme) else
                        null
            )
            preReleaseIv.setImageDrawable(
                    if (music.isPreRelease)
                        context.resources.getDrawable(R.drawable.ic_pre_release, context.theme) else
                        null
            )
        } else {
            titleTv.setText(R.string.playlist_details_not_available)
            subtitleTv.setText(R.string.playlist_details_not_available_on_device)
            bpmTv.text = null
            timeTv.text = null
            spicyIv.setImageDrawable(null)
            preReleaseIv.setImageDrawable(null)
        }

        // moreIv is optional; when it is given, it is shown on every bind whether or not the item
        // is available.
        moreIv?.setVisible()
    }

    /**
     * View.INVISIBLE is passed as the hidden state, so a hidden source icon still takes its space
     * in the layout; setTexts passes 0 as the drawable when hiding it.
     */
    private fun setImageAndVisibility(sourceIv: ImageView, @DrawableRes drawableSource: Int, visible: Boolean) {
        sourceIv.setImageResource(drawableSource)
        sourceIv.setVisible(visible, View.INVISIBLE)
    }

    /**
     * Colors all four text views accent when this row's songId equals the playing track's id;
     * otherwise they get white for the title, white_50 for subtitle and BPM, and white_80 for
     * time. A null track matches no row, so every row gets the default colors.
     */
    @JvmStatic
    fun highlightSongIfPlaying(
            songId: String,
            currentlyPlayingTrack: AudioTrack?,
            context: Context,
            titleTv: TextView,
            subtitleTv: TextView,
            bpmTv: TextView,
            timeTv: TextView) {

        // The colors are resolved against the context theme on every call; nothing is cached
        // between emissions.
        val resources = context.resources
        val theme = context.theme
        val accent = ResourcesCompat.getColor(resources, R.color.accent, theme)
        val white = ResourcesCompat.getColor(resources, R.color.white, theme)
        val white50 = ResourcesCompat.getColor(resources, R.color.white_50, theme)
        val white80 = ResourcesCompat.getColor(resources, R.color.white_80, theme)
        val isPlaying = isCurrentSongPlaying(currentlyPlayingTrack, songId)
        titleTv.setTextColor(if (isPlaying) accent else white)
        subtitleTv.setTextColor(if (isPlaying) accent else white50)
        bpmTv.setTextColor(if (isPlaying) accent else white50)
        timeTv.setTextColor(if (isPlaying) accent else white80)
    }

    /**
     * Only the row whose id equals the playing song's id shows progress: the value is multiplied
     * by 100 and truncated, e.g. 0.456 gives 45. Every other row is reset to 0, and a null playing
     * id matches no row.
     */
    @JvmStatic
    fun setMusicProgress(
            progress: Float,
            currentlyPlayingSongId: String?,
            listItemSongId: String,
            playingMusicProgressBar: ProgressBar
    ) {
        if (listItemSongId == currentlyPlayingSongId) {
            val progressInt = (progress * 100f).toInt()
            playingMusicProgressBar.progress = progressInt
        } else {
            playingMusicProgressBar.progress = 0
        }
    }

    private fun isCurrentSongPlaying(currentlyPlayingTrack: AudioTrack?, listItemSongId: String): Boolean {
        return currentlyPlayingTrack != null && listItemSongId == currentlyPlayingTrack.id
    }

    /**
     * map and onEach are used only for their side effects. Each view gets alpha 0.3 when grayed
     * out and 1 otherwise, so a row is fully restored when its item becomes accessible again.
     */
    private fun grayOutCellIfNeeded(shouldGrayOutCell: Boolean, viewsToGrayOut: List<View>) {
        viewsToGrayOut
                .map { view ->
                    Pair(view, calculateAlpha(shouldGrayOutCell))
                }.onEach { (first, second) ->
                    first.alpha = second
                }
    }

    private fun calculateAlpha(shouldGrayOutCell: Boolean): Float {
        return if (shouldGrayOutCell) 0.3f else 1f
    }

}
