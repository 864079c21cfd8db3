/*
 * Builds one parcelable playlist summary out of four different playlist types, so they can all be
 * parceled as the same shape. Each companion create overload copies id, image and name, and
 * derives only the item count and the source.
 */
package com.qualarel.zumba.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicPlaylistInfo(
        val id: Long,
        val image: String?,
        val name: String,
        val itemsCount: Int,
        val createdSource: String?
) : Parcelable {
    companion object {

        fun create(playlist: SimplePlaylist): BasicPlaylistInfo {
            return BasicPlaylistInfo(
                    id = playlist.id,
                    image = playlist.image,
                    name = playlist.name,
                    itemsCount = playlist.songCount,
                    createdSource = playlist.createdSource
            )
        }

        /**
         * Video playlists carry no source, so createdSource is always null here and in the next
         * overload.
         */
        fun create(playlist: SimpleVideoPlaylist): BasicPlaylistInfo {
            return BasicPlaylistInfo(
                    id = playlist.id,
                    image = playlist.image,
                    name = playlist.name,
                    itemsCount = playlist.videoCount,
                    createdSource = null
            )
        }

        /**
         * The count is the size of the loaded videos list, not a stored counter.
         */
        fun create(playlist: PlaylistWithVideos): BasicPlaylistInfo {
            return BasicPlaylistInfo(
                    id = playlist.id,
                    image = playlist.image,
                    name = playlist.name,
                    itemsCount = playlist.videos.size,
                    createdSource = null
            )
        }

        /**
         * A null songs collection counts as zero items, and three songs give itemsCount 3.
         */
        fun create(playlist: com.qualarel.zumba.audio.model.Playlist): BasicPlaylistInfo {
            return BasicPlaylistInfo(
                    id = playlist.id,
                    image = playlist.image,
                    name = playlist.name,
                    itemsCount = playlist.songs?.count() ?: 0,
                    createdSource = playlist.createdSource
            )
        }
    }
}
