package app.favourites

import app.extensions.toVideoTrack
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.view.video.VideoPlayerQueue
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs a clicked video with the latest favourites list (withLatestFrom on the screen).
 * Kind 0 (tap): saves the list as the player queue starting at the clicked video and gives the queue's session id
 * (FavouriteVideosAction 3 opens the player on it). Kind 1 (options): gives (analytics action, video)
 * (FavouriteVideosAction 0 opens the player fragment).
 */
class FavouriteVideosFunctions(private val presenter: FavouriteVideosPresenter, private val kind: Int) :
    BiFunction<Video, List<Any?>, Any> {
    override fun apply(video: Video, videos: List<Any?>): Any = when (kind) {
        0 -> presenter.videoPlayerQueue.saveQueue(
            VideoPlayerQueue(video.mediaId, ArrayList(videos.map { (it as Video).toVideoTrack() }))
        )
        else -> Pair("Favorite Videos", video)
    }
}
