package com.qualarel.zumba.common.song

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.utils.DateTimeUtils
import qualarel.com.zumbacommons.audio.model.AudioTrack

/**
 * Fills the texts and icons of one song row and keeps its playing state (highlight and progress)
 * up to date. Rows of songs that are not on this device show the "not available" texts instead.
 */
object SongBinder {

    @JvmStatic
    fun bindInfo(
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
        // The first matching source wins, so a ZIN song that is also local shows the ZIN logo.
        when {
            music.isZinSong -> setSourceIcon(sourceIv, R.drawable.ic_logo_zin, true)
            music.isLocalMusic -> setSourceIcon(sourceIv, R.drawable.ic_device_small, true)
            music.isAppleMusic -> setSourceIcon(sourceIv, R.drawable.ic_apple_music, true)
            else -> setSourceIcon(sourceIv, 0, false)
        }

        if (music.isAvailableOnThisDevice) {
            titleTv.text = music.name
            subtitleTv.text = music.displaySubtitle
            bpmTv.text = context.resources.getString(R.string.bpm, music.bpm)
            timeTv.text = DateTimeUtils.getTrackTime(durationSeconds)
            spicyIv.setImageDrawable(
                    if (music.isSpicy) ResourcesCompat.getDrawable(context.resources, R.drawable.ic_spicy, context.theme) else null)
            preReleaseIv.setImageDrawable(
                    if (music.isPreRelease) ResourcesCompat.getDrawable(context.resources, R.drawable.ic_pre_release, context.theme) else null)
        } else {
            titleTv.setText(R.string.playlist_details_not_available)
            subtitleTv.setText(R.string.playlist_details_not_available_on_device)
            bpmTv.text = null
            timeTv.text = null
            spicyIv.setImageDrawable(null)
            preReleaseIv.setImageDrawable(null)
        }

        moreIv?.setVisible()
    }

    /**
     * [progress] is a fraction of the song; only the row of the playing song shows it, every other
     * row is reset to 0.
     */
    @JvmStatic
    fun updateProgress(
            progress: Float,
            currentlyPlayingSongId: String?,
            listItemSongId: String,
            progressBar: ProgressBar) {
        progressBar.progress = if (listItemSongId == currentlyPlayingSongId) (progress * 100f).toInt() else 0
    }

    /**
     * Colours the row's texts with the accent colour while its song is the playing one; [playingTrack] is the
     * playing track (of the legacy or the live player) or its id, and null or "" means nothing plays.
     */
    @JvmStatic
    fun bindStatus(
            songId: String,
            playingTrack: Any?,
            context: Context,
            titleTv: TextView,
            subtitleTv: TextView,
            bpmTv: TextView,
            timeTv: TextView) {
        val resources = context.resources
        val theme = context.theme
        val playingId = when (playingTrack) {
            is AudioTrack -> playingTrack.id
            is com.meldetor.player.audio.model.AudioTrack -> playingTrack.id
            else -> playingTrack as? String
        }
        val isPlaying = songId == playingId
        val accent = ResourcesCompat.getColor(resources, R.color.accent, theme)
        titleTv.setTextColor(if (isPlaying) accent else ResourcesCompat.getColor(resources, R.color.white, theme))
        subtitleTv.setTextColor(if (isPlaying) accent else ResourcesCompat.getColor(resources, R.color.white_50, theme))
        bpmTv.setTextColor(if (isPlaying) accent else ResourcesCompat.getColor(resources, R.color.white_50, theme))
        timeTv.setTextColor(if (isPlaying) accent else ResourcesCompat.getColor(resources, R.color.white_80, theme))
    }

    private fun setSourceIcon(sourceIv: ImageView, @DrawableRes drawable: Int, visible: Boolean) {
        sourceIv.setImageResource(drawable)
        // INVISIBLE keeps the icon's space, so rows without a source icon line up with the others.
        sourceIv.setVisible(visible, View.INVISIBLE)
    }
}
