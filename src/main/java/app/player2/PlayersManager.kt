/*
 * Manages the active and next audio players as observable variables, chooses the cast player that
 * matches the selected media route, and lazily builds the local players and the state streams. At
 * construction it subscribes to cast connection state. Each event goes through the mode 0
 * ActivePlayerSwitcher to become an availability stream, and each distinct change then runs the
 * mode 1 switcher. That switcher calls prepareActivePlayer, which picks the new active player,
 * sets it, then loads and pauses the track.
 */
package app.player2

import interop.toV1Observable
import api.error.Logger2
import app.cast2.CastPlayer
import app.injection.AudioPlayerBase
import app.injection.AudioStateFlows
import app.player.PlayerComponentFactory
import app.remote.CastDeviceType
import app.remote.RemoteRoutes
import app.ui3.UiViewHelpers as UiHelpers
import rx.adapter.ObservableVariable
import com.qualarel.zumba.extensions.logEvents
import cast.session.CastSessionRepository
import com.meldetor.player.audio.model.AudioTrack
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Observable
import rx.Scheduler

class PlayersManager(
    private val exoPlayerProvider: PlayerComponentFactory,
    val chromecastPlayer: CastPlayer?,
    val fireStickPlayer: CastPlayer?,
    private val remoteRoutes: RemoteRoutes,
    uiScheduler: Scheduler,
    castHelper: CastSessionRepository,
    val logger: Logger2,
) {

    /**
     * activePlayerChanges and nextPlayerChanges are derived from these holders, so every set is
     * published to their subscribers.
     */
    val activePlayerHolder = ObservableVariable<AudioPlayerBase?>(null)
    val nextPlayerHolder = ObservableVariable<AudioPlayerBase?>(null)
    val activePlayerChanges = activePlayerHolder.values()
    val nextPlayerChanges = nextPlayerHolder.values()

    /**
     * The local players are only created on first use of playersLazy.
     */
    private val playerProviderLazy = lazy {
        LocalPlayers(exoPlayerProvider)
    }

    /** The active player's state streams (position, track end, ...), built once on first read. */
    private val stateFlowsLazy = lazy { AudioStateFlows(this) }

    /**
     * The list order puts the cast players first for lookups by first(). distinctBy on identity
     * drops an instance that appears twice, such as two equal references.
     */
    val playersLazy = lazy {
        listOfNotNull(chromecastPlayer,
            fireStickPlayer,
            playerProviderLazy.value.primaryPlayer,
            playerProviderLazy.value.secondaryPlayer
        ).distinctBy { System.identityHashCode(it) }
    }

    init {
        val castSessionSwitcher = ActivePlayerSwitcher(this, 0)
        val activePlayerUpdater = ActivePlayerSwitcher(this, 1)
        // switchMap drops the previous event's availability stream, so an ending or suspended
        // session replaces the session-event stream with a single false.
        toV1Observable(castHelper.connectionState, BackpressureStrategy.BUFFER)
            .switchMap { event ->
                @Suppress("UNCHECKED_CAST")
                castSessionSwitcher(event) as Observable<Boolean>
            }
            .distinctUntilChanged()
            .subscribeOn(uiScheduler)
            .observeOn(uiScheduler)
            .logEvents("isCastSessionAvailable", "PlayersManager")
            .subscribe { isCastSessionAvailable ->
                activePlayerUpdater(isCastSessionAvailable)
            }
    }

    val activePlayer
        get() = activePlayerHolder.value ?: null

    val nextPlayer
        get() = nextPlayerHolder.value

    /**
     * The device type of the selected route decides the player. Unsupported routes give null,
     * which makes every caller fall back to local players.
     */
    val castPlayer: CastPlayer?
        get() = when (UiHelpers.getCastDeviceType(remoteRoutes.mediaRouter.selectedRoute)) {
            CastDeviceType.CHROME_CAST -> chromecastPlayer
            CastDeviceType.FIRE_STICK -> fireStickPlayer
            CastDeviceType.UNSUPPORTED -> null
        }


    val playerProviderObservable: AudioStateFlows
        get() = stateFlowsLazy.value

    /**
     * A cast player with an available session wins. Otherwise the first player whose type matches
     * the track and that is not the next player is used, and first() throws if there is none. The
     * holder is set before the track is loaded, then playback is paused and the track is emitted
     * with false.
     */
    fun prepareActivePlayer(audioTrack: AudioTrack) {
        logger.debug("PlayersManager", "prepareActivePlayer for track: $audioTrack")
        val currentCastPlayer = this.castPlayer

        // a cast player with an available session takes over, else a free player of the track's type
        val newActivePlayer: AudioPlayerBase = if (currentCastPlayer != null && currentCastPlayer.castingPlayer.isCastSessionAvailable()) {
            currentCastPlayer
        } else {
            playersLazy.value.first { it.getPlayerType() == audioTrack.playerType && it != nextPlayer
            }
        }
        logger.debug("PlayersManager", "Setting active player $newActivePlayer")
        activePlayerHolder.set(newActivePlayer)
        newActivePlayer.setCurrentTrack(audioTrack)
        newActivePlayer.pausePlayback()
        newActivePlayer.positionSubject.onNext(
            audioTrack to false
        )
    }
}
