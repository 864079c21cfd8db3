/*
 * Match function for player media: mode 0 is true only when the media's container is a playlist
 * whose id equals the throttle's playlist id as a string, and other modes call y(1) on the
 * player's crossfade triggers.
 */
package app.playlist.feedback

import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta

public class PlaylistMediaFilter(private val source: FeedbackPromptThrottle, private val mode: Int): (PlayerMedia) -> Any? {
    override fun invoke(it: PlayerMedia): Any? =
        when (mode) {
            0 -> { val meta = it.mediaContainerMeta
                // A container that is not a playlist casts to null, so the comparison yields
                // false.
                val playlistContainerMeta = meta as? PlaylistContainerMeta
                playlistContainerMeta?.id == source.playlistId.toString()
            }
            else -> {
                source.audioPlayer.crossfadeTriggers.y(1)
            }
        }
}
