/*
 * Pairs a video and its id with the position to start playback from.
 */
package app.video

import com.meldetor.shared.api.model.Video

data class VideoTrack(
    val id: String,
    val video: Video,
    val startPosition: Long,
)
