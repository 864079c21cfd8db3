package app.player2

import app.remote.CastError
import app.remote.PlaybackStarted
import app.remote.RouteDisconnectedEvent
import app.remote.RouteEvent
import com.qualarel.zumba.extensions.passIfTrue
import kotlin.math.max
import rx.internal.util.ScalarSynchronousObservable

/**
 * Mode 0 turns a cast connection event into a session-availability stream. Any other mode moves
 * playback to a newly picked active player and returns Unit.
 */
class ActivePlayerSwitcher(
    private val owner: PlayersManager,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 accepts only CastError events; any other type throws ClassCastException
                // here.
                val castSessionRepositoryEvent = event as CastError
                return when (castSessionRepositoryEvent) {

                    is PlaybackStarted -> {
                        val castPlayer = owner.castPlayer
                        castPlayer?.sessionEvents
                            ?.r(castPlayer.castingPlayer.N0())
                            ?.passIfTrue()
                            ?: Gk.f_2.instance()
                    }

                    is RouteEvent, is RouteDisconnectedEvent -> ScalarSynchronousObservable.create(false)
                    else -> {
                        Gk.f_2.instance()
                    }
                }
            }

            else -> {
                // Without a current track there is nothing to carry over, so no switch happens.
                val currentAudioState = owner.activePlayer?.currentTrack ?: return Unit
                val activePlayer = owner.activePlayer!!

                val newCurrentTrack = currentAudioState.copy(
                    // the new player starts 4000 ms before the position of the current one
                    pausedPositionMs = max(
                        0L,
                        (activePlayer.player.F0() - 4000)
                    )
                )

                val castPlayer = owner.castPlayer
                // When the cast check passes, the old player is paused unless it is the cast
                // player itself; otherwise a leftover cast player is stopped.
                if (castPlayer != null && castPlayer.castingPlayer.N0()) {
                    if (activePlayer != castPlayer) activePlayer.pausePlayback()
                } else if (castPlayer != null) {
                    castPlayer.player.stop()
                }


                owner.prepareActivePlayer(newCurrentTrack)
                return Unit
            }
        }
    }
}
