/*
 * Acts as a two-mode function object that PlayersManager uses to follow cast sessions. In mode 0
 * it turns a cast SessionEvent into an Observable<Boolean> that says whether casting is available.
 * In any other mode it ignores its argument and moves the current track onto a newly chosen active
 * player through PlayersManager.prepareActivePlayer. The signature is (Any?) -> Any?, so the
 * caller must cast the mode 0 result back to an Observable.
 */
package app.player2

import com.qualarel.zumba.cast.SessionEvent
import com.qualarel.zumba.extensions.passIfTrue
import kotlin.math.max
import rx.Observable
import rx.internal.util.ScalarSynchronousObservable

class ActivePlayerSwitcher(
    private val owner: PlayersManager,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 accepts only cast SessionEvents; any other type throws ClassCastException
                // here.
                val castSessionRepositoryEvent = event as SessionEvent
                return when (castSessionRepositoryEvent) {

                    is SessionEvent.SessionStarted, is SessionEvent.SessionResumed -> {
                        // On start or resume, the cast player's session events are prefixed with
                        // the current availability. Without a cast player the stream is empty, so
                        // nothing is switched.
                        val castPlayer = owner.castPlayer
                        castPlayer?.sessionEvents
                            ?.startWith(castPlayer.castingPlayer.isCastSessionAvailable())
                            ?.passIfTrue()
                            ?: Observable.empty()
                    }

                    is SessionEvent.SessionEnding, is SessionEvent.SessionSuspended -> ScalarSynchronousObservable.create(false)
                    else -> {
                        Observable.empty<Boolean>()
                    }
                }
            }

            else -> {
                // The active player must already hold a track. If it holds none, the switch does
                // nothing and returns Unit.
                val currentAudioState = owner.activePlayer?.currentTrack ?: return Unit
                val activePlayer = owner.activePlayer!!

                // Worked example: at a position of 10000 ms the copy starts at 6000. At 2500 ms,
                // max clamps it to 0.
                val newCurrentTrack = currentAudioState.copy(
                    // the new player starts 4000 ms before the position of the current one
                    initialPositionMs = max(
                        0L,
                        (activePlayer.player.currentPosition - 4000)
                    )
                )

                val castPlayer = owner.castPlayer
                // With a live session, a different active player is paused before the cast player
                // takes over. Without a session, the cast player itself is stopped.
                if (castPlayer != null && castPlayer.castingPlayer.isCastSessionAvailable()) {
                    if (activePlayer != castPlayer) activePlayer.pausePlayback()
                } else if (castPlayer != null) {
                    castPlayer.player.stop()
                }


                // This always runs after the pause or stop above, so the old player is quiet
                // before the new one is chosen and prepared.
                owner.prepareActivePlayer(newCurrentTrack)
                return Unit
            }
        }
    }
}
