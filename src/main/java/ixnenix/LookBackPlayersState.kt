package ixnenix

import androidx.media3.common.Player
import io.reactivex.rxjava3.core.Observable

/** Playback state of the look-back players; subscribe on the main thread, as players require. */
class LookBackPlayersState(private val modelPlayer: Player) {

    /**
     * Emits once when the model player is ready to play, at once if it already is, then completes;
     * disposing removes its player listener.
     */
    val whenModelPlayerIsReady: Observable<Unit> = Observable.create { emitter ->
        if (modelPlayer.playbackState == Player.STATE_READY) {
            emitter.onNext(Unit)
            emitter.onComplete()
            return@create
        }
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    emitter.onNext(Unit)
                    emitter.onComplete()
                }
            }
        }
        modelPlayer.addListener(listener)
        emitter.setCancellable { modelPlayer.removeListener(listener) }
    }
}
