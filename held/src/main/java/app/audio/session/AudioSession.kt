package app.audio.session

import android.content.Context
import rx.adapter.ObservableVariable
import app.appcomponent.AppComponentModule
import app.audio.player.PlaybackStateHolder
import app.audio.player.SessionHandle
import app.audio.state.combineState
import app.controls.PlayerControls
import app.core4.PlaybackHelper
import app.notifier.InitializingNotifier
import app.playback.PlaybackService
import app.player.events.PlayerEventMapper
import app.player.state.PlayerStateMapper
import app.player2.AudioPlayer
import app.queue.QueueSource
import app.remote.RemoteRoutes
import mediasession.AudioMediaSession
import com.qualarel.zumba.session.MediaSessionHolder
import app.util2.DebugLogger
import common.LogUtils
import common.MappedStateHolder
import com.qualarel.zumba.extensions.filterNonNull
import cast.session.CastSessionRepository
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
    private val audioPlayer: AudioPlayer,
    val context: Context,
    private val userNotLoggedInObservable: Observable<*>,
    private val sessionHolder: MediaSessionHolder,
    private val playlistUpdates: MappedStateHolder,
    private val uiScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val remoteRoutes: RemoteRoutes,
    private val mediaServiceProvider: PlaybackHelper,
    private val songLoadErrorProvider: AppComponentModule,
    private val castHelper: CastSessionRepository,
    val logger: LogUtils
) : AudioMediaSession {

    var playerPlaybackService: PlaybackService? = null
    var audioSessionInitializingNotifier: InitializingNotifier? = null

    private val disposables = CompositeSubscription()
    private val actionsSubject = PublishSubject.create<SessionAction>()
    /**
     * Starts at the "no_session_id" placeholder and is set back to it on stop, so new subscribers
     * always get a current id.
     */
    val sessionIdSubject = BehaviorSubject.create("no_session_id")
    val currentSessionId: BehaviorSubject<String> = sessionIdSubject

    override fun getPlayerStateChanges(): Observable<*> =
        audioPlayer.playerListener.playerEvents
            .map(PlayerEventMapper(11))

    override fun getSessionHandle(): SessionHandle = audioPlayer.sessionHandle

    override fun getQueueChanges(): Observable<*> {
        return combineState(
            getQueueSource(),
            (audioPlayer.sessionHandle.playbackStateHolder as PlaybackStateHolder).stateChanges,
            audioPlayer.crossfadeTriggers,
            audioPlayer.playbackStateChanges, computationScheduler
        )
    }

    override fun getCurrentSongChanges(): Observable<*> {
        return (audioPlayer.sessionHandle.liveData as BehaviorSubject<Any?>).filterNonNull()
            .map(PlayerStateMapper(28))
    }

    /**
     * Emits false for an empty id or the placeholder.
     */
    override fun getSessionIdChanges(): Observable<Boolean> =
        sessionIdSubject.map { sessionId -> sessionId.isNotEmpty() && sessionId != "no_session_id" }

    override fun getSessionSubject(): PublishSubject<*> = audioPlayer.sessionActions

    override fun getPlayer(): PlayerControls = audioPlayer.player

    override fun getQueueSource(): QueueSource =
        audioPlayer.sessionHandle.queueSource as QueueSource

    override fun getErrorChanges(): Observable<*> =
        (audioPlayer.sessionHandle.playerErrors as Observable<Any?>)
            .filterNonNull()
            .map(PlayerStateMapper(26))

    /**
     * Teardown order: reset the player, clear repeat-mode state for its current session id, stop
     * all players and clear their subscriptions, then publish the placeholder id and unregister.
     * The !! reads throw if the player holds no session id.
     */
    override fun stop(stopService: Boolean) {
        audioPlayer.reset()
        val sessionIdVariable = audioPlayer.currentSessionId

        // Debug Repeat issues
        val oldSessionId = sessionIdVariable.value!! as String
        val repeatModeLogger = audioPlayer.repeatModeLogger
        if (repeatModeLogger.enabled) {
            (repeatModeLogger.logger as DebugLogger).log(
                "RepeatIssueDebugHelper",
                "sessionFinished $oldSessionId",
                null
            )
        }

        val sessionId = sessionIdVariable.value!! as String
        val repeatModeStore = audioPlayer.repeatModeStore
        repeatModeStore.clear(sessionId)
        // Only ids with these prefixes have their session flag set back to false.
        if (sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")) {
            (repeatModeStore.sessionFlags.get(sessionId) as ObservableVariable<Boolean>).set(false)
        }

        audioPlayer.stopAllPlayers()
        audioPlayer.playerDisposables.clear()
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

    /**
     * Shows the current session id, which is the placeholder after stop.
     */
    override fun toString(): String = "AudioSession(${sessionIdSubject.value})"

}
