package lists

import app.video.VideoTrack
import com.meldetor.shared.api.model.Video

object ListUtils {

    /**
     * The player tracks of [videos], in order: each track takes its video's mediaId as id and
     * starts at the beginning, so a queue can start at any of these videos by mediaId.
     */
    @JvmStatic
    fun toArrayList(videos: List<Video>): ArrayList<VideoTrack> =
        videos.mapTo(ArrayList(videos.size)) { VideoTrack(it.mediaId, it, 0L) }
}
