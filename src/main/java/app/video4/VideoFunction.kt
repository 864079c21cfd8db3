package app.video4

import com.meldetor.shared.api.model.Video

/**
 * Mode 0 expects a List<Video> and returns a Boolean; any other mode expects Unit and returns the
 * stored video.
 */
class VideoFunction : Function1<Any?, Any?> {
    val mode: Int
    val video: Video

    constructor(video: Video, mode: Int) : super() {
        this.mode = mode
        this.video = video
    }

    // Mode 0: whether the given list holds a video with the same media id; other modes: the video itself.
    override fun invoke(value: Any?): Any? {
        when (this.mode) {
            0 -> {
                val videos = value as List<Video>
                // Matching is by mediaId, so another Video instance with the same media id still
                // counts; an empty list gives false.
                return videos.any { it.mediaId == video.mediaId }
            }
            else -> {
                value as Unit
                return video
            }
        }
    }

}
