/*
 * Turns events from the video list's view model into navigation from VolumeVideoFragment, casting
 * each value to the type its kind expects.
 */
package video

import app.support.UiUtils
import com.qualarel.zumba.view.video.player.VideoPlayerIntents
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.view.video.playlist.add.createAddVideoToPlaylistIntent

/**
 * kind 0 shows the video details sheet, kind 1 starts the player, any other kind opens "add to playlist".
 */
internal class VideoNavigationCallback(
    private val fragment: VolumeVideoFragment,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?) {

        when (kind) {
            0 -> {
                // The value must be a Pair of the video and its category name; any other payload
                // throws ClassCastException.
                val (video, videoCategoryName) = value as Pair<Video, String>
                val fm = fragment.parentFragmentManager
                UiUtils.showPlayerFragment(fm, video, videoCategoryName, null)
            }
            1 -> {
                // The value is the video's URL string, and the player is started as a new activity
                // from this fragment.
                val videoUrl = value as String
                val intent = VideoPlayerIntents.createSessionIntent(fragment.activity, videoUrl)
                fragment.startActivity(intent)
            }
            else -> {
                val video = value as Video
                val intent = createAddVideoToPlaylistIntent(
                    fragment.requireContext(),
                    video
                )
                fragment.startActivity(intent)
            }
        }
    }
}
