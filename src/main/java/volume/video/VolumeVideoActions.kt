/*
 * Runs the volume video screen's navigation for an event, chosen by kind. Kind 0 shows the player
 * fragment for a video. Kind 1 opens the add-to-playlist screen for a Video. Any other kind starts
 * the session player activity with a title and the notes' url.
 */
package volume.video

import com.qualarel.zumba.view.video.playlist.add.createAddVideoToPlaylistIntent
import app.support.UiUtils
import com.qualarel.zumba.api.model.Notes
import com.qualarel.zumba.view.video.player.VideoPlayerIntents
import com.meldetor.shared.api.model.Video
import kotlin.Triple

class VolumeVideoActions(val fragment: VolumeVideoFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                // Kind 0 expects a Triple of title, Video and nullable Notes. Any other payload
                // fails these casts with ClassCastException.
                val triple = p1 as Triple<*, *, *>
                val title = triple.first as String
                val video = triple.second as Video
                val notes = triple.third as Notes?
                UiUtils.showPlayerFragment(fragment.parentFragmentManager, video, title, notes?.url)
            }
            1 -> {
                // requireContext() throws IllegalStateException if the fragment is no longer
                // attached.
                val result = createAddVideoToPlaylistIntent(fragment.requireContext(), p1 as Video)
                fragment.startActivity(result)
            }
            else -> {
                // Expects a Pair of title and nullable Notes; null notes pass a null url.
                val pair = p1 as Pair<*, *>
                val title = pair.first as String
                val notes = pair.second as Notes?
                fragment.startActivity(VideoPlayerIntents.createSessionIntent(fragment.activity, title, notes?.url))
            }
        }
    }
}
