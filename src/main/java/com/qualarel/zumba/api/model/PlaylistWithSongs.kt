/*
 * Describes a playlist with its songs, timestamps and duration figures. Instances come from the
 * constructor, from `Builder` or from `fromPlaylistItem`. `Builder` sets only the image and name.
 * `fromPlaylistItem` converts an audio `Playlist` into this shape.
 */
package com.qualarel.zumba.api.model

import com.qualarel.zumba.audio.model.Playlist
import kotlin.math.roundToInt

data class PlaylistWithSongs(
    val id: Long,
    val image: String?,
    val name: String?,
    val songs: List<PlaylistSong>?,
    val created: Long?,
    val modified: Long?,
    val duration: Int?,
    val calculatedDuration: Double?,
    val trimmedDuration: Int?,
    val crossfade: Int?,
    val createdSource: String?
) {
    /**
     * Rounds half up, so 12.5 becomes 13; null gives 0, and NaN makes `roundToInt` throw.
     */
    fun getCalculatedDurationInt(): Int {
        return this.calculatedDuration?.let { it.roundToInt() } ?: 0
    }

    class Builder {
        private var image: String? = null
        private var name: String? = null

        fun image(image: String?): Builder {
            this.image = image
            return this
        }

        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        /**
         * Id is fixed at 0L, and every field other than image and name is null.
         */
        fun build() = PlaylistWithSongs(
            id = 0L,
            image = image,
            name = name,
            songs = null,
            created = null,
            modified = null,
            duration = null,
            calculatedDuration = null,
            trimmedDuration = null,
            crossfade = null,
            createdSource = null
        )
    }

    companion object {
        const val DEFAULT_CROSS_FADE = 8
        /**
         * Null songs become an empty list. `created` is integer-divided from milliseconds to
         * seconds, so 1500 becomes 1. `modified` is stamped with the current time in seconds
         * rather than copied from the source. `createdSource` is always null.
         */
        fun fromPlaylistItem(playlist: Playlist) = PlaylistWithSongs(
            id = playlist.id,
            image = playlist.image,
            name = playlist.name,
            songs = playlist.songs?.map { PlaylistSong.fromPlaylistItem(it) }.orEmpty(),
            created = playlist.createdInMs / 1000,
            modified = System.currentTimeMillis() / 1000,
            duration = playlist.duration,
            calculatedDuration = playlist.calculatedDuration,
            trimmedDuration = playlist.trimmedDuration,
            crossfade = playlist.crossfade,
            createdSource = null
        )
    }
}
