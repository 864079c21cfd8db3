/*
 * One function object serves as two playlist callbacks: branch 0 returns a Boolean about the
 * active audio session for a cast event, and other branches hand the media to the audio session
 * with this sessionId.
 */
package app.playlist3

import app.audio.session.AudioSession
import app.audio.session.UpdateOrInitAction
import app.factory2.VideoSession
import app.remote.CastEvent
import com.meldetor.player.audio.model.PlayerMedia

class PlaybackCallback(
    val owner: PlaylistDetailsViewModel,
    val sessionId: String,
    val branch: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // Any nonzero branch takes the media path; an argument of the wrong type throws
        // ClassCastException at the cast.
        return when (branch) {
            0 -> {
                val p1 = p1 as CastEvent
                val controller = owner.audioSession
                val audioSessionManager: AudioSession = controller.audioSessionManager
                val holder = owner.sessionHolder
                // True when another session is active and no video session is playing
                audioSessionManager.sessionIdSubject.value != sessionId && (holder.currentSession !is VideoSession)
            }
            else -> {
                val p1 = p1 as PlayerMedia
                owner.audioSession.handleSessionAction(
                    UpdateOrInitAction(p1, sessionId))
                // Unit satisfies the declared Any return type.
                Unit
            }
        }
    }
}
