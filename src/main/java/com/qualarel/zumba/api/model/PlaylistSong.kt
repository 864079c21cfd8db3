/*
 * Builds playlist entries from a PlaylistItem through fromPlaylistItem, which turns the id "-1"
 * into null.
 */
package com.qualarel.zumba.api.model

import com.qualarel.zumba.audio.model.PlaylistItem
import com.meldetor.shared.interfaces.MusicItem

data class PlaylistSong(
        val id: String?,
        val music: MusicItem,
        val options: List<PlaylistSongOption>?,
        private val accessible: Boolean?) {

    // A missing flag counts as accessible
    val isAccessible: Boolean
        get() = accessible == null || accessible

    companion object {

        @JvmStatic
        fun fromPlaylistItem(playlistItem: PlaylistItem): PlaylistSong {
            // An id of "-1" becomes null; any other id passes through unchanged.
            val id: String? = if ("-1" == playlistItem.id) {
                null
            } else {
                playlistItem.id
            }
            // A null accessible flag stays null here, so isAccessible reports true for it.
            return PlaylistSong(id, playlistItem.musicItem, playlistItem.options, playlistItem.accessible)
        }
    }
}
