package app.factory2

import api.error.Logger2
import app.binding.factory.SwitchingFunction0
import app.cast.listener.PlaybackController
import logging.DebugLog
import app.main.ModuleProviderFactory
import app.player.RepositoryFactory
import app.remote.CastDeviceType
import app.remote.RemoteRoutes
import app.ui3.UiViewHelpers.getCastDeviceType
import app.video.VideoTrack
import app.cache.MappingFunction
import castactions.CastTriggerActions
import cast.session.CastSessionRepository
import network.http.HttpDataSourceFactory
import com.qualarel.zumba.utils.NetworkStatusManager
import rx.adapter.ObservableVariable
import video.player.rx.PlayerStateStreams
import rx.Observable
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * Caches video player instances for different output types and holds the active one.
 */
class VideoPlayersManager(
    val localPlayerProvider: dagger.internal.Provider<*>,
    val chromecastPlayerProvider: RepositoryFactory,
    val firePlayerProvider: RepositoryFactory,
    val dataSourceFactory: HttpDataSourceFactory,
    val remoteRoutes: RemoteRoutes,
    val networkStatusManager: NetworkStatusManager,
    val logger: Logger2,
    val uiScheduler: Scheduler,
    val castHelper: CastSessionRepository,
) {

    // Player instances cached per output type
    var localPlayer: PlaybackController? = null
    /**
     * Each output type keeps its own cached instance; getSelectedPlayer only reads these fields
     * and never creates a player.
     */
    var chromecastPlayer: PlaybackController? = null
    var firePlayer: PlaybackController? = null

    val playerHolder: ObservableVariable<PlaybackController?> = ObservableVariable(null)
    val disposables = CompositeSubscription()

    val currentPlayer: PlaybackController?
        get() = playerHolder.value

    /**
     * Returns the cached player for the current cast route,
     * or null if the route is unsupported.
     */
    fun getSelectedPlayer(): PlaybackController? {
        val route = remoteRoutes.mediaRouter.selectedRoute

        // Reads the route selected right now, so the result can change between calls without any
        // write here.
        val type = getCastDeviceType(route)
        return when (type) {
            CastDeviceType.FIRE_STICK -> {
                firePlayer
            }
            CastDeviceType.CHROME_CAST -> {
                chromecastPlayer
            }
            // An unsupported route yields null even when a Chromecast or Fire Stick player is
            // cached.
            CastDeviceType.UNSUPPORTED -> null
        }
    }

    val stateObservable = playerHolder.changes()

    /**
     * Built on the first read of state and reused for every later read.
     */
    private val lazyState = lazy(SwitchingFunction0(this, 5))

    val state: PlayerStateStreams
        get() = lazyState.value as PlayerStateStreams

    fun preparePlayer(video: VideoTrack, player: PlaybackController,
                      force: Boolean) {
        logger.debug("VideoPlayersManager", "preparePlayer: $player for video: $video")

        // Compared with !=, so passing the player already held leaves the holder untouched; the
        // prepare request below is sent either way.
        val old: PlaybackController? = playerHolder.value
        if (player != old) {
            playerHolder.set(player)
        }

        // Both branches send the same Pair(video, force); only non-zero player types log first.
        when (player.playerType) {
            0 -> {
                player.prepare(video, force)
            }
            else -> {
                DebugLog.log("ExoPlayer", "preparePlayer $video")
                player.prepare(video, force)
            }
        }
    }

    /**
     * The prepare request: the controller takes the track and its media (a local player its media source, MappingFunction
     * kind 1; a cast player its media item, CastTriggerActions kind 27), and [playWhenReady] says whether it starts at once.
     */
    private fun PlaybackController.prepare(video: VideoTrack, playWhenReady: Boolean) {
        if (playerType == 1) MappingFunction(this, 1)(video to playWhenReady) else CastTriggerActions(this, 27)(video to playWhenReady)
        player.playWhenReady = playWhenReady
    }

    /**
     * Whether the data sources' HTTP clients are closed: while offline they are, so a read returns 0 (no data yet)
     * instead of ending the stream (VideoPlayersManagerHandler kind 0 applies it to every created client).
     */
    val clientsClosedFlags: Observable<Boolean>
        get() = networkStatusManager.isOfflineModeObservable

    /** The control events applied to the current player; start passes false, play its default. */
    fun play(fromPlayEvent: Boolean = true) {
        currentPlayer?.player?.play()
    }

    fun pause() {
        currentPlayer?.player?.pause()
    }

    fun stop() {
        currentPlayer?.player?.stop()
    }

    fun seekTo(position: Any?) {
        currentPlayer?.player?.seekTo((position as Number).toLong())
    }

    fun setSpeed(speed: Any?) {
        currentPlayer?.player?.setPlaybackSpeed((speed as Number).toFloat())
    }
}
