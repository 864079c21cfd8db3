package app.audio.session

import android.content.Context
import rx.adapter.ObservableVariable
import app.appcomponent.AppComponentModule
import app.audio.player.SessionHandle
import app.playback.combineState
import app.player2.PlayerControls
import app.core4.PlaybackHelper
import app.player2.AudioPlayer
import app.injection.AudioPlayerBase
import app.remote.RemoteRoutes
import mediasession.AudioMediaSession
import com.qualarel.zumba.session.MediaSessionHolder
import common.LogUtils
import common.MappedStateHolder
import com.qualarel.zumba.extensions.filterNonNull
import cast.session.CastSessionRepository
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.meldetor.player.session.SessionCallback
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * Exposes an AudioPlayer as an AudioMediaSession. Most getters delegate to the player's session
 * handle.
 */
class AudioSession(
    val audioPlayer: AudioPlayer,
    val context: Context,
    private val userNotLoggedInObservable: Observable<*>,
    val sessionHolder: MediaSessionHolder,
    val playlistUpdates: MappedStateHolder,
    private val uiScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val remoteRoutes: RemoteRoutes,
    private val mediaServiceProvider: PlaybackHelper,
    private val songLoadErrorProvider: AppComponentModule,
    val castHelper: CastSessionRepository,
    val logger: LogUtils
) : AudioMediaSession, com.meldetor.player.session.AudioSession {

    /** The controller connected to the media service once the player was first ready; released on stop. */
    var playerPlaybackService: MediaController? = null

    val disposables = CompositeSubscription()
    private val actionsSubject = PublishSubject.create<SessionAction>()

    /** The actions for this session; the controller rebuilds their subscription on a new id. */
    val sessionActionSubject: PublishSubject<SessionAction> get() = actionsSubject

    /** The scheduler the session handles its streams on. */
    val scheduler: Scheduler get() = uiScheduler

    /** Emits when the user is no longer logged in; the session then stops. */
    val playbackCommands: Observable<*> get() = userNotLoggedInObservable

    /** Called with the session's subscriptions once they are rebuilt for a new session id. */
    var analyticsTracker: ((CompositeSubscription) -> Any?)? = null
    /**
     * Starts at the "no_session_id" placeholder and is set back to it on stop, so new subscribers
     * always get a current id.
     */
    val sessionIdSubject = BehaviorSubject.create("no_session_id")
    val currentSessionId: BehaviorSubject<String> = sessionIdSubject

    override fun getPlayerStateChanges(): Observable<*> =
        activePlayerStream { it.getPlayerEvents().mergedEvents }

    /** A stream of the active player's listener; follows the active player when it changes. */
    private fun <T : Any> activePlayerStream(stream: (AudioPlayerBase) -> io.reactivex.rxjava3.core.Observable<T>): Observable<T> =
        audioPlayer.playersManager.activePlayerChanges
            .switchMap { player -> toV1Observable(stream(player!!), BackpressureStrategy.LATEST) }

    override fun getSessionHandle(): SessionHandle = SessionHandle(audioPlayer.playerMediaHolder.subject)

    override fun getQueueChanges(): Observable<*> {
        return combineState(
            isPlayingObservable,
            activePlayerStream { it.getPlayerEvents().isLoading },
            audioPlayer.endOfSongReached,
            audioPlayer.breakPendingAlias, computationScheduler
        )
    }

    override fun getCurrentSongChanges(): Observable<*> {
        return audioPlayer.playersManager.activePlayerChanges.switchMap { it!!.trackStream }.filterNonNull()
    }

    /**
     * Emits false for an empty id or the placeholder.
     */
    override fun getSessionIdChanges(): Observable<Boolean> =
        sessionIdSubject.map { sessionId -> sessionId.isNotEmpty() && sessionId != "no_session_id" }

    override fun getSessionSubject(): PublishSubject<*> = actionsSubject

    override fun getPlayer(): PlayerControls = audioPlayer.player

    override fun getQueueSource(): Any =
        audioPlayer.playerMediaHolder

    /** The active player's errors with the song's URI (PlayerException): a stream URL that cannot be had, or a playback error. */
    override fun getErrorChanges(): Observable<*> =
        audioPlayer.playersManager.activePlayerChanges.switchMap { it!!.observePosition() as Observable<*> }

    /**
     * Teardown order: reset the player, clear repeat-mode state for its current session id, stop
     * all players and clear their subscriptions, then publish the placeholder id and unregister.
     * The !! reads throw if the player holds no session id.
     */
    override fun stop(stopService: Boolean) {
        audioPlayer.reset()
        val sessionIdVariable = audioPlayer.sessionIdHolder

        // Debug Repeat issues
        val oldSessionId = sessionIdVariable.value!! as String
        val repeatModeLogger = audioPlayer.repeatIssueDebugHelper
        if (repeatModeLogger.loggingEnabled) {
            repeatModeLogger.logger.debug(
                "RepeatIssueDebugHelper",
                "sessionFinished $oldSessionId"
            )
        }

        val sessionId = sessionIdVariable.value!! as String
        val repeatModeStore = audioPlayer.options
        repeatModeStore.resetRepeatMode(sessionId)
        // Only ids with these prefixes have their session flag set back to false.
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) {
            (repeatModeStore.shuffleBySession.getUnchecked(sessionId) as ObservableVariable<Boolean>).set(false)
        }

        audioPlayer.stopAllPlayers()
        audioPlayer.subscriptions.clear()
        audioPlayer.log("stop and cleared")

        // reset sessionId
        sessionIdSubject.onNext("no_session_id")

        // remove session from session holder
        sessionHolder.unregister(this)
        remoteRoutes.release(this)
        disposables.clear()

        // With stopService false, playerPlaybackService is kept and the media service is not
        // stopped here.
        if (stopService) {
            playerPlaybackService?.release()
            playerPlaybackService = null

            // stop service
            mediaServiceProvider.stopMediaService(context)
        }
    }

    override fun play() {
        audioPlayer.player.play()
    }

    /** True while the active player plays; follows the active player when it changes. */
    override val isPlayingObservable: Observable<Boolean>
        get() = audioPlayer.playersManager.activePlayerChanges
            .switchMap<Boolean> { player ->
                Observable.concat(
                    Observable.just(player!!.player.isPlaying),
                    toV1Observable(player.getPlayerEvents().mediaPlaying, BackpressureStrategy.LATEST).map { it as Boolean }
                )
            }
            .distinctUntilChanged()

    /** Whether the session plays; the player screen's play/pause state follows it. */
    val playerMediaSubject: Observable<Boolean> get() = isPlayingObservable

    /** Ends the session; the session's own streams call this on a fatal error, logout or an emptied playlist. */
    fun stopSession(stopService: Boolean) = stop(stopService)

    /** Emits on every play command given to this session's controls. */
    override fun playRequestedObservable(): Observable<Any> =
        audioPlayer.player.playObservable.map<Any> { it }

    /** The media3 player of the active player, for the media service's media session. */
    override fun observePlayer(): Observable<Player?> =
        audioPlayer.playersManager.activePlayerChanges.map { it?.player }

    override fun observeActive(): Observable<Boolean> = isPlayingObservable

    /** A session can skip ahead while its media holds more than one track. */
    override fun observeCanSeekToNext(): Observable<Boolean> =
        audioPlayer.playerMediaHolder.subject
            .map { (it?.audioTracks?.size ?: 0) > 1 }
            .distinctUntilChanged()

    /** The media session's transport controls drive this session's controls. */
    override fun callback(): SessionCallback = object : SessionCallback {
        override fun play() = audioPlayer.player.play()
        override fun pause() = audioPlayer.player.pause()
        override fun seekTo(position: Long) = audioPlayer.player.seekTo(position)
        override fun skipToPrevious() = audioPlayer.player.previous()
        override fun skipToNext() = audioPlayer.player.next()
    }

    /**
     * Shows the current session id, which is the placeholder after stop.
     */
    override fun toString(): String = "AudioSession(${sessionIdSubject.value})"

}
