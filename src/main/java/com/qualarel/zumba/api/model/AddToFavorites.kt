/*
 * Builds favorite-request payloads from a MusicItem or Video, using its media id.
 */
package com.qualarel.zumba.api.model

import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem

data class AddToFavorites(val id: String, val source: String?, val music: MusicItem?) {
    companion object {

        @JvmStatic
        fun fromMusicItem(musicItem: MusicItem): AddToFavorites {
            // Only Android-local music keeps its MusicItem; other music sends just the id and
            // source.
            return if (musicItem.isAndroidLocalMusic) {
                AddToFavorites(musicItem.mediaId, musicItem.source, musicItem)
            } else AddToFavorites(musicItem.mediaId, musicItem.source, null)
        }

        @JvmStatic
        fun fromVideo(video: Video): AddToFavorites {
            // Videos carry no source or music.
            return AddToFavorites(video.mediaId, null, null)
        }
    }
}
