/*
 * Turns one of a video row's actions into an emission on an RxJava Observer, ignoring the Video
 * argument. PlaylistVideoItem builds one instance for each of modes 0, 1 and 2.
 */
package app.playback2

import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.meldetor.shared.api.model.PlaylistVideo
import com.meldetor.shared.api.model.Video

class PlaylistVideoAction(
    private val observer: ButtonClickObserver<Any>,
    private val playlistVideo: PlaylistVideo,
    private val mode: Int
) : (Video) -> Unit {

    // modes 0 and 1 emit the playlist video, any other mode emits its id
    override fun invoke(video: Video) {
        when (mode) {
            0 -> {
                observer.onNext(playlistVideo)
            }
            1 -> {
                observer.onNext(playlistVideo)
            }
            else -> {
                val id = playlistVideo.id
                // A null id is sent as an empty string, so the observer never receives null.
                observer.onNext(id ?: "")
            }
        }
    }
}
