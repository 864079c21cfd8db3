/*
 * Holds a playlist entry with an optional id and either a video id or an unavailable video's name;
 * newItem always gives a null id.
 */
package com.qualarel.zumba.api.model

import com.meldetor.shared.api.model.Video

data class SimplifiedVideoPlaylistEntry(val id: String?, val partialVideo: PartialVideo) {

    companion object {
        fun newItem(video: Video): SimplifiedVideoPlaylistEntry
            = SimplifiedVideoPlaylistEntry(id = null, partialVideo = VideoId(video.id))
    }

    sealed interface PartialVideo

    data class UnavailableVideoName(val name: String) : PartialVideo
    data class VideoId(val id: Long) : PartialVideo
}
