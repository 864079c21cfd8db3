package app.player

import app.audio.playback.ActionAdapter
import app.audio.playback.CallbackAdapter
import app.audio.player.SessionHandle
import app.audio.session.AudioSession
import app.audio.session.AudioSessionCallback
import app.audio.session.SessionAction
import app.audio.session.SessionCombiner
import app.player5.PlayerTracker
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.callOnNext
import player.ItemCache
import cast.session.CastSessionRepository
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import mediasession.AudioMediaSession
import state.SessionStore
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

/**
 * Implements AudioMediaSession by handing every call to audioSessionManager or its audioPlayer.
 * playerAnalytics, castHelper and mediaServer are stored but no method here reads them; only
 * observeCurrentSession and the other two session observers use uiScheduler.
 */
class PlayerSessionController(val audioSessionManager: AudioSession,
                       val playerAnalytics: PlayerTracker,
                       val uiScheduler: Scheduler,
                       val castHelper: CastSessionRepository,
                       val mediaServer: LocalMediaServer) : AudioMediaSession {

    /** The session's view of what plays, for the screens' session observers. */
    val sessionStore = SessionStore(audioSessionManager)

    override fun getPlayerStateChanges(): Observable<*> {
        return audioSessionManager.getPlayerStateChanges()
    }

    override fun getQueueChanges(): Observable<*> {
        return audioSessionManager.getQueueChanges()
    }

    override fun getCurrentSongChanges(): Observable<*> {
        return audioSessionManager.getCurrentSongChanges()
    }

    override fun getSessionIdChanges(): Observable<*> {
        return audioSessionManager.getSessionIdChanges()
    }

    override fun getSessionHandle(): SessionHandle {
        return audioSessionManager.getSessionHandle()
    }

    override fun getSessionSubject(): PublishSubject<*> {
        return audioSessionManager.getSessionSubject()
    }

    override fun getPlayer(): Any {
        return audioSessionManager.getPlayer()
    }

    override fun getQueueSource(): Any {
        return audioSessionManager.getQueueSource()
    }

    override fun getErrorChanges(): Observable<*> {
        return audioSessionManager.getErrorChanges()
    }

    override fun stop(muted: Boolean) {
        audioSessionManager.stop(muted)
    }

    /** Stops playback here when another screen or device takes the audio over. */
    fun setMuted(muted: Boolean) {
        stop(muted)
    }

    init {
        // called by the audio session with its disposables once it has subscribed for a new session
        audioSessionManager.analyticsTracker = PlayerSessionCallback(this, 1)
    }

    /**
     * On an id that differs from sessionIdSubject.D(), every stream subscription is rebuilt into
     * session.disposables before the action is emitted. For an id that matches, only the emit
     * happens.
     */
    fun handleSessionAction(sessionAction: SessionAction) {
        val session = audioSessionManager
        val sessionId = sessionAction.sessionId
        val sessionIdSubject = session.sessionIdSubject
        val isCurrentSession = sessionId == sessionIdSubject.value
        val sessionActionSubject = session.sessionActionSubject
        if (!isCurrentSession) {
            // another session: drop the previous subscriptions and subscribe again
            val disposables = session.disposables
            disposables.clear()
            val combined = sessionActionSubject.withLatestFrom(sessionIdSubject, SessionCombiner())
            val scheduler = session.scheduler
            combined.observeOn(scheduler)
                    .subscribe(ActionAdapter(AudioSessionCallback(session, 8), 27))
                    .addTo(disposables)
            val player = session.audioPlayer
            (player.playerMediaHolder.subject as BehaviorSubject<*>)
                    .switchMap(CallbackAdapter(AudioSessionCallback(session, 6), 23) as rx.functions.Func1<Any?, Observable<Any?>>)
                    .distinctUntilChanged()
                    .doOnNext(ActionAdapter(AudioSessionCallback(session, 7), 24))
                    .observeOn(scheduler)
                    .subscribe(ActionAdapter(AudioSessionCallback(session, 4), 21))
                    .addTo(disposables)
            // The audio-settings, track-change and buffering subscriptions read session members
            // the live AudioSession lacks: kept in PlayerSessionControllerUncalled.kt.
            session.playbackCommands.observeOn(scheduler)
                    .subscribe(ActionAdapter(AudioSessionCallback(session, 5), 22))
                    .addTo(disposables)
            // This is the only stream here that gets no observeOn(scheduler) step.
            // Connects the media controller (service + notification) once playback first starts.
            session.isPlayingObservable.filter { it }
                    .take(1)
                    .subscribe(ActionAdapter(AudioSessionCallback(session, 1), 17))
                    .addTo(disposables)
            (session.getErrorChanges() as Observable<*>).observeOn(scheduler)
                    .subscribe(ActionAdapter(AudioSessionCallback(session, 2), 18))
                    .addTo(disposables)
            // The next player's errors, following the next player when it changes.
            (player.playersManager.nextPlayerChanges
                    .switchMap { next -> if (next == null) Observable.empty() else toV1Observable(next.getPlayerEvents().errors, BackpressureStrategy.BUFFER) } as Observable<*>).observeOn(scheduler)
                    .subscribe(ActionAdapter(AudioSessionCallback(session, 3), 19))
                    .addTo(disposables)
            // Invoked after every subscription has been added, so the callback receives the
            // complete disposables set for the new session.
            session.analyticsTracker?.invoke(disposables)
        }
        // Emitted last, so after a session change the new subscriptions are already attached when
        // this action arrives.
        sessionActionSubject.onNext(sessionAction)
    }

    /**
     * The three session observers share one chain and end on uiScheduler. The cast throws
     * ClassCastException if sessionStore is not a SessionStore.
     */
    fun observeCurrentSession(): Observable<*> =
            sessionStore.currentSession
                    .distinctUntilChanged()
                    .callOnNext(PlayerSessionCallback(this, 4))
                    .observeOn(uiScheduler)


    fun observeSessionById(sessionId: String): Observable<*> =
            sessionStore.observeSession(sessionId)
                    .distinctUntilChanged()
                    .callOnNext(PlayerSessionCallback(this, 3))
                    .observeOn(uiScheduler)

    fun observeSessionUpdates(sessionId: String): Observable<*> =
            sessionStore.observeSessionStatus(sessionId)
                    .distinctUntilChanged()
                    .callOnNext(PlayerSessionCallback(this, 0))
                    .observeOn(uiScheduler)

    /** The player's source container and playlist progress, for the playlist screens. */
    val playerState = SessionPlayerState(audioSessionManager, uiScheduler)

    /** Set by the sound-effect screen when its pointers are saved (SoundEffectUpdater); nothing in this tree reads it yet. */
    var loop: Boolean = false

    /** The repeat mode of the session [sessionId] ("Playlist_42"), as the player options keep it. */
    fun getRepeatModeObservable(sessionId: String): Observable<*> =
            audioSessionManager.audioPlayer.options.getRepeatModeFlow(sessionId).observeOn(uiScheduler)

    fun getSessionUpdateObservable(sessionId: String): Observable<*> = observeSessionUpdates(sessionId)

    override fun play() {
        audioSessionManager.play()
    }

    override val isPlayingObservable: Observable<Boolean>
        get() = audioSessionManager.isPlayingObservable

    override fun playRequestedObservable(): Observable<Any> = audioSessionManager.playRequestedObservable()

}
