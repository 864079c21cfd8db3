package session

import app.flow.ItemCache
import com.qualarel.zumba.audio.MediaService
import z2.Q_2
import z2.g_2
import androidx.media3.common.Player

class SessionForwardingPlayer(
    val service: MediaService,
    player: Q_2,
) : g_2(player) {

    // command 9 is also advertised whenever the service allows it
    override fun p(): Player.Commands {
        return (b as Q_2).p()
            .let {
                // Adds 9 only when allowed and missing, copying the existing commands from it.a.
                if (service.canSeekToNext && !it.c(9)) {
                    val builder = C2.d_2(9, false)
                    builder.d(it.a)
                    builder.a(9)
                    Player.Commands(builder.h())
                } else {
                    it
                }
            }
    }

    override fun P0(command: Int): Boolean {
        if (command == 9) {
            // Command 9 depends only on canSeekToNext, never on the wrapped player.
            return service.canSeekToNext
        }
        return (b as Q_2).P0(command)
    }

    override fun pause() {
        service.log("onPause")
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

    override fun S() {
        service.log("onSkipToPrevious")
        currentCallback()
            ?.let { it.skipToPrevious(); return }
        super.S()
    }

    override fun z0() {
        service.log("onSkipToNext")
        currentCallback()
            ?.let { it.skipToNext(); return }
        super.z0()
    }

    override fun stop() {
        service.log("onStop")
        service.sessionHolder.current()
            ?.let { it.stop(true); return }
        super.stop()
    }

    fun currentCallback(): ItemCache? {
        // Null when no session is current or it has no callback.
        return service.sessionHolder.current()?.callback()
    }
}
