package com.qualarel.zumba.view.video

import androidx.annotation.Keep
import player.MediaQueue
import app.video.VideoTrack

/**
 * Video player media queue
 *
 * @param initialTrackId id of video to be initially played
 * @param videoTracks list of video tracks used to init player
 */
@Keep
data class VideoPlayerQueue(
    val initialTrackId: String,
    val videoTracks: List<VideoTrack>,
) : MediaQueue {
    /**
     * Construction throws IllegalStateException when no track matches initialTrackId, which
     * includes an empty videoTracks.
     */
    init {
        // Fail early if there is no video with provided initial video id
        if (videoTracks.none { it.id == initialTrackId }) {
            throw IllegalStateException("There is no video with provided initialVideoId: $initialTrackId")
        }
    }

    override fun isMultipleMediaSession(): Boolean {
        // A single track is a single-media session. Two or more make it a multiple one.
        return videoTracks.size > 1
    }

    /**
     * Each track goes on its own tab-indented line for readable logs.
     */
    override fun toString(): String {
        // Custom toString
        return """VideoPlayerQueue(initialTrackId='$initialTrackId', videoTracks=[${
            videoTracks.joinToString(prefix = "\n\t", separator = ",\n\t", postfix = "\n") {
                "VideoTrack(id=${it.id}, startPosition=${it.startPosition}, video=Video(" +
                """id="${it.id}", title="${it.video.name}"))"""
            }
        }])"""
    }
}
