/*
 * Wraps a Player so that transport calls go to the callback of the service's current session when
 * one exists, and otherwise fall through to the wrapped player. Each override logs through the
 * service before routing. Command 9 is reported as available according to service.canSeekToNext
 * and not the wrapped player.
 */
package session

import com.meldetor.player.session.CurrentSession
import com.meldetor.player.session.SessionCallback
import com.qualarel.zumba.audio.MediaService
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

class SessionForwardingPlayer(
    val service: MediaService,
    player: Player,
) : ForwardingPlayer(player) {

    // command 9 is also advertised whenever the service allows it
    override fun getAvailableCommands(): Player.Commands {
        return wrappedPlayer.availableCommands
            .let {
                // Nothing is ever removed here. When canSeekToNext is false, the wrapped player's
                // set is returned unchanged.
                if (service.canSeekToNext && !it.contains(9)) {
                    it.buildUpon().add(9).build()
                } else {
                    it
                }
            }
    }

    override fun isCommandAvailable(command: Int): Boolean {
        // Command 9 is answered from canSeekToNext alone, whatever the wrapped player reports.
        if (command == 9) {
            return service.canSeekToNext
        }
        return wrappedPlayer.isCommandAvailable(command)
    }

    override fun pause() {
        service.log("onPause")
        // When a callback exists, it takes the call and the return skips super. So the wrapped
        // player gets the call only if there is no CurrentSession or its callback() is null.
        currentCallback()
            ?.let { it.pause(); return }
        super.pause()
    }

    override fun play() {
        service.log("onPlay")
        currentCallback()
            ?.let { it.play(); return }
        super.play()
    }

    override fun seekTo(position: Long) {
        service.log("onSeekTo $position")
        currentCallback()
            ?.let { it.seekTo(position); return }
        super.seekTo(position)
    }

    override fun seekToPrevious() {
        service.log("onSkipToPrevious")
        currentCallback()
            ?.let { it.skipToPrevious(); return }
        super.seekToPrevious()
    }

    override fun seekToNext() {
        service.log("onSkipToNext")
        currentCallback()
            ?.let { it.skipToNext(); return }
        super.seekToNext()
    }

    override fun stop() {
        // stop goes to the session itself with true rather than to its callback, so a session with
        // a null callback still stops here instead of reaching super.
        service.log("onStop")
        (service.sessionHolder.current() as? CurrentSession)
            ?.let { it.stop(true); return }
        super.stop()
    }

    fun currentCallback(): SessionCallback? {
        // as? yields null when current() is null or is not a CurrentSession.
        return (service.sessionHolder.current() as? CurrentSession)?.callback()
    }
}
