package app.core4

import app.miniplayer2.MiniPlayerSessionSource
import app.player.PlayerSessionController
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Streams behind the audio controls of the player screens: the state of the current audio session
 * and the clicks on its buttons.
 */
class AudioButtonsManager(val playerSession: PlayerSessionController) {

    /** Clicks on the audio buttons; the screens push their clicks here. */
    val buttonClicks: PublishSubject<Unit> = PublishSubject.create()

    /**
     * The streams of the current audio session, rebuilt for each new session id.
     */
    fun loadAudioButtons(): Observable<*> =
        playerSession.audioSessionManager.currentSessionId
            .distinctUntilChanged()
            .switchMap { sessionId -> MiniPlayerSessionSource(this, 2).invoke(sessionId) as Observable<*> }
}
