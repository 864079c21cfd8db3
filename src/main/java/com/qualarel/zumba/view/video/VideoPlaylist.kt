/*
 * Immutable list of videos plus the id to start from. Construction throws unless that id is among
 * the videos, so an empty list always throws.
 */
package com.qualarel.zumba.view.video

import com.meldetor.shared.api.model.Video

data class VideoPlaylist(
        val initialVideoId: Long,
        val videos: List<Video>) {

    init {
        if (videos.none { it.id == initialVideoId }) {
            throw IllegalStateException("There is no video with provided initialVideoId: $initialVideoId")
        }
    }
}
