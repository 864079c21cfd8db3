/*
 * Parcelable playlist entry that pairs an entry id with a MusicItem, optional song options and an
 * accessibility flag. Most of its getters read from the wrapped MusicItem. Companion factories
 * build entries from a PlaylistSong or from a bare MusicItem, and @JvmStatic exposes them as
 * static methods to Java callers. Changes are made through copy(), so existing instances stay
 * unchanged.
 */
package com.qualarel.zumba.audio.model

import android.os.Parcelable
import app.downloadable.Song
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.PlaylistSong
import com.qualarel.zumba.api.model.PlaylistSongOption
import com.meldetor.shared.api.model.ZinMusic
import com.meldetor.shared.interfaces.MusicItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaylistItem(
    val id: String,
    val musicItem: MusicItem,
    val options: List<PlaylistSongOption>?,
    val accessible: Boolean,
) : Parcelable, Song {

    override val musicId: String
        get() = musicItem.mediaId

    val trimmedDuration get() = getTrimOptionValue(musicItem.duration)

    val trimmedDurationWithSpeed get() = calculateTrimmedDurationBySpeedMs()

    /**
     * A null options list counts as having no sound effect.
     */
    fun hasSoundEffect(): Boolean = options?.any { it.isSoundEffect() } ?: false

    val isAndroidLocalSong: Boolean
        get() = musicItem.isAndroidLocalMusic

    val isZinSong: Boolean get() = musicItem.isZinSong

    fun withUpdatedMusicItem(music: MusicItem): PlaylistItem = copy(musicItem = music)

    companion object {
        // Playlist matches entries by id, so every entry created by newPlaylistItem shares this
        // id. An update keyed on it would therefore hit all of them at once.
        const val ID_TO_IGNORE = "-1"

        // Each PlaylistSong-based factory uses id!!, so a PlaylistSong with a null id throws
        // NullPointerException.
        @JvmStatic
        fun fromZinSong(playlistSong: PlaylistSong, musicItem: ZinMusic): PlaylistItem = PlaylistItem(
            id = playlistSong.id!!,
            musicItem = musicItem,
            options = playlistSong.options,
            accessible = playlistSong.isAccessible,
        )

        // The entry is always marked inaccessible, whatever playlistSong.isAccessible says, and it
        // keeps the song's own music item.
        @JvmStatic
        fun forNonAccessibleLocalSong(playlistSong: PlaylistSong): PlaylistItem = PlaylistItem(
            id = playlistSong.id!!,
            musicItem = playlistSong.music,
            options = playlistSong.options,
            accessible = false,
        )

        // The entry is always marked accessible, and the given uri, which may be null, is applied
        // to the LocalMusic through withUpdatedUri.
        @JvmStatic
        fun forMyLocalSong(
            playlistSong: PlaylistSong,
            musicItem: LocalMusic,
            uri: String?,
        ): PlaylistItem = PlaylistItem(
            musicItem = musicItem.withUpdatedUri(uri),
            id = playlistSong.id!!,
            options = playlistSong.options,
            accessible = true,
        )

        @JvmStatic
        fun newPlaylistItem(music: MusicItem): PlaylistItem {
            val playlistId = ID_TO_IGNORE
            val options: List<PlaylistSongOption>? = null

            return with(music) {
                PlaylistItem(
                    id = playlistId,
                    musicItem = this,
                    options = options,
                    accessible = true,
                )
            }
        }

        // Changes only the options field; passing null clears them.
        @JvmStatic
        fun withUpdatedOptions(playlistItem: PlaylistItem, options: List<PlaylistSongOption>?): PlaylistItem {
            return playlistItem.copy(options = options)
        }
    }

}
