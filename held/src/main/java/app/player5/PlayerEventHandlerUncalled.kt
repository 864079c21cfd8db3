// Kind 0 of PlayerEventHandler, moved verbatim: only the playlist-completed chain of PlayerActionHandler's branch 1 built
// it, and AudioPlayer.crossfadeTriggers (its source) exists nowhere. Out of the build.
package app.player5

import app.defaults.FunctionAdapter
import app.player2.MediaFilterFunction
import com.qualarel.zumba.extensions.countEvents
import com.meldetor.player.audio.model.PlayerMedia

private fun PlayerEventHandlerUncalledKind0(tracker: PlayerTracker, kind: Int, input: Any?): Any? = when (kind) {
            0 -> {
                val media = input as PlayerMedia?
                val events = tracker.audioPlayer.crossfadeTriggers.countEvents()
                // A null media throws at media!!, so this branch needs a non-null media.
                events.filter(FunctionAdapter(MediaFilterFunction(media!!, 1), 11)).y(1)
            }
    else -> null
}
