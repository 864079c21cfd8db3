/*
 * Turns the changing active and next players from PlayersManager into fixed event streams that
 * callers can subscribe to once. Each property uses switchMap to follow one event stream of the
 * latest player, so when a new player is emitted the subscription to the previous player's events
 * is dropped. The only shared state is one ExoPlayerHelper, which converts playback states.
 */
package qualarel.com.zumbacommons.audio.players

import qualarel.com.zumbacommons.audio.PlayersManager
import qualarel.com.zumbacommons.audio.utils.ExoPlayerHelper
import javax.inject.Inject
import rx.Observable

class PlayersEvents @Inject constructor(playersManager: PlayersManager) {

    private val exoPlayerHelper = ExoPlayerHelper()

    /**
     * Positions pass only while the current player reports a loaded audio track.
     * isAudioTrackLoaded is read at each emission, so a track that loads later starts passing
     * positions without resubscribing.
     */
    val currentTrackPlaybackObservable: Observable<Long> =
            playersManager.activePlayerObservable
                    .switchMap { activePlayer ->
                        activePlayer.events.playbackObservable
                                .filter { activePlayer.isAudioTrackLoaded }
                    }
    /**
     * This uses the same filtering as the current-track stream but follows the player emitted by
     * nextPlayerObservable, even though the lambda parameter is named activePlayer.
     */
    val nextTrackPlaybackObservable: Observable<Long> =
            playersManager.nextPlayerObservable
                    .switchMap { activePlayer ->
                        activePlayer.events.playbackObservable
                                .filter { activePlayer.isAudioTrackLoaded }
                    }
    val errorObservable: Observable<Throwable> =
            playersManager.activePlayerObservable
                    .switchMap { activePlayer -> activePlayer.errorObservable }
    val nextTrackErrorObservable: Observable<Throwable> =
            playersManager.nextPlayerObservable
                    .switchMap { activePlayer ->
                        activePlayer.errorObservable
                    }
    val trackPlayingObservable: Observable<Any> =
            playersManager.activePlayerObservable
                    .switchMap { activePlayer -> activePlayer.events.trackPlayingObservable }
    val trackPausedObservable: Observable<Any> =
            playersManager.activePlayerObservable
                    .switchMap { player -> player.events.trackPausedObservable }
    val trackChangedObservable: Observable<Any> =
            playersManager.activePlayerObservable
                    .switchMap { player -> player.events.trackChangedObservable }
    val trackChangedAndReadyToPlay: Observable<Any> =
            playersManager.activePlayerObservable
                    .switchMap { player -> player.events.trackChangedAndReadyToPlay }
    val nextPlayerTrackChangedAndReadyToPlay: Observable<Any> =
            playersManager.nextPlayerObservable
                    .switchMap { player -> player.events.trackChangedAndReadyToPlay }
    val trackReadyObservable: Observable<Any> =
            playersManager.activePlayerObservable
                    .switchMap { player -> player.events.trackReadyObservable }
    /**
     * ExoPlayerHelper.mapToCommonState translates each raw state from the player into
     * PlaybackState before it reaches subscribers.
     */
    val playbackState: Observable<PlaybackState> =
            playersManager.activePlayerObservable
                    .switchMap { player ->
                        player.events.playbackStateObservable
                                .map { exoPlayerHelper.mapToCommonState(it) }
                    }
}
