package app.factory2

import com.qualarel.zumba.cast.SessionEvent
import com.qualarel.zumba.cast.SessionEvent.SessionStarted
import com.qualarel.zumba.cast.SessionEvent.SessionSuspended
import com.qualarel.zumba.cast.SessionEvent.SessionEnding
import network.http.OkHttpDataSource
import com.qualarel.zumba.extensions.passIfTrue
import rx.Observable
import androidx.media3.cast.CastPlayer

/**
 * Handlers for the players manager subscriptions; [kind] selects the handler.
 */
class VideoPlayersManagerHandler(
    private val playersManager: VideoPlayersManager,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 0 and 2 return Unit. Kind 1 returns an Observable<Boolean>.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val closed = value as Boolean
                playersManager.dataSourceFactory.createdClients.forEach {
                    (it as OkHttpDataSource).closed = closed
                }
            }
            1 -> {
                // Anything other than a SessionEvent throws ClassCastException.
                value as SessionEvent
                // With no selected player or no session state, the result is empty and
                // availability is left unchanged. Route events report unavailable.
                // A started session switches once the selected cast player's own session is available (its
                // availability stream, dataSourceFactory, from the player's current availability on).
                when (value) {
                    is SessionStarted -> playersManager.getSelectedPlayer()
                        ?.let { selected ->
                            @Suppress("UNCHECKED_CAST")
                            (selected.dataSourceFactory as Observable<Boolean>).startWith((selected.player as CastPlayer).isCastSessionAvailable()).passIfTrue()
                        } ?: Observable.empty<Boolean>()
                    is SessionEnding, is SessionSuspended -> Observable.just(false)
                    else -> Observable.empty<Boolean>()
                }
            }
            else -> {
                value as Boolean

                playersManager.apply {
                    val currentPlayer = this.currentPlayer
                    var nextPlayer = getSelectedPlayer()
                    val currentMediaSource = currentPlayer?.mediaSource
                    // Switching to cast throws if there is no selected player. Switching away
                    // stops the current player and falls back to the local one.
                    if (value) {
                        if (currentPlayer != nextPlayer && currentPlayer != null) {
                            currentPlayer.player.playWhenReady = false
                        }
                        nextPlayer = nextPlayer!!
                    } else {
                        currentPlayer?.player?.apply {
                            stop()
                            clearMediaItems()
                        }
                        nextPlayer = localPlayer
                    }
                    // The source is read before the switch, so the next player gets the same
                    // media, prepared paused.
                    if (currentMediaSource != null && nextPlayer != null) {
                        preparePlayer(currentMediaSource, nextPlayer, false)
                    }
                }
                Unit
            }
        }
    }
}
