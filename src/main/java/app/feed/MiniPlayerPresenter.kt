package app.feed

import app.core4.AudioButtonsManager
import app.miniplayer2.MiniPlayerPresenterCallbacks
import app.miniplayer2.MiniPlayerSessionSource
import cast.session.CastSessionRepository
import com.qualarel.zumba.session.MediaSession
import com.qualarel.zumba.session.MediaSessionHolder
import javax.inject.Provider
import rx.Observable
import com.meldetor.player.audio.model.AudioTrack
import mediasession.AudioMediaSession
import rx.Scheduler
import rx.subjects.PublishSubject

/**
 * View model of the mini player: the title, subtitle, progress and play state of the current
 * media session, and the requests to open its full player screen.
 */
class MiniPlayerPresenter(
    val sessionHolder: MediaSessionHolder,
    val audioButtonsManager: AudioButtonsManager,
    castRepository: Provider<*>,
    val uiScheduler: Scheduler,
) {
    /** The graph hands its untyped provider (dagger Provider<Object>); it yields the CastSessionRepository. */
    @Suppress("UNCHECKED_CAST")
    val castRepositoryProvider: Provider<CastSessionRepository> = castRepository as Provider<CastSessionRepository>

    /** Pushed by the mini player clicks for an audio or a video session. */
    val openAudioPlayerRequests: PublishSubject<Unit> = PublishSubject.create()
    val openVideoPlayerRequests: PublishSubject<Unit> = PublishSubject.create()

    val openAudioPlayer: Observable<Unit> = openAudioPlayerRequests.observeOn(uiScheduler)
    val openVideoPlayer: Observable<Unit> = openVideoPlayerRequests.observeOn(uiScheduler)

    /** The current session first (when there is one), then each new session. */
    private val sessions: Observable<MediaSession> =
        Observable.defer {
            val current = sessionHolder.session
            if (current != null) sessionHolder.sessionObservable.startWith(current) else sessionHolder.sessionObservable
        }

    /** The item the current session plays. */
    val castState: Observable<Any?> =
        sessions
            .switchMap { session ->
                // An audio session's item is the song its player holds (the "audio buttons" stream is its next-button state).
                if (session is AudioMediaSession) session.getCurrentSongChanges().map { (it as AudioTrack).mediaItem as Any? }
                else MiniPlayerSessionSource(audioButtonsManager, 1).invoke(session) as Observable<Any?>
            }
            .replay(1)
            .refCount()

    /** Subtitle text and whether it names a cast device. */
    val playerState: Observable<Any?> = switchOnSession(8)

    val titles: Observable<Any?> = switchOnSession(9)

    /** Progress in percent. */
    val progress: Observable<Any?> = switchOnSession(0)

    val playPauseState: Observable<Boolean> =
        sessions
            .switchMap { session -> session.isPlayingObservable }
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /** Shown until the current session's item is known. */
    val loading: Observable<Boolean> =
        castState
            .map { false }
            .startWith(true)
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /** The next button is enabled once the current session has an item. */
    val nextEnabled: Observable<Boolean> =
        sessions
            .switchMap { castState.map { true }.startWith(false) }
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    private fun switchOnSession(mode: Int): Observable<Any?> =
        sessions
            .switchMap { session -> MiniPlayerPresenterCallbacks(this, mode).invoke(session) as Observable<Any?> }
            .observeOn(uiScheduler)
}
