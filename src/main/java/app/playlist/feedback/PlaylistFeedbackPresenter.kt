/*
 * Reactive state for the feedback dialog: the toggle choice flows into feedbackSubject and a send
 * click into sendSubject. From these the presenter derives the tracked feedback event, a progress
 * flag and a send-enabled flag.
 */
package app.playlist.feedback

import app.analytics2.AnalyticsTracker
import app.rx.filterNone
import app.rx.filterSome
import app.rx.mapToFalse
import app.rx.mapToTrue
import arrow.core.Option
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

public class PlaylistFeedbackPresenter(playlistId: Long, analytics: AnalyticsTracker) {

    val feedbackSubject: BehaviorSubject<Option<ActionHandler>> = BehaviorSubject.create()
    val sendSubject: PublishSubject<Unit> = PublishSubject.create()

    val feedbackState: Observable<ActionHandler> = feedbackSubject.filterSome()
    val feedbackEvent: Observable<Any>
    val progress: Observable<Boolean>
    val state: Observable<Boolean>

    /**
     * On each send, feedbackState.take(1) gives the current choice, or waits for the next Some if
     * the latest is None. share() lets concurrent subscribers such as progress and the dialog run
     * the tracking once per send rather than once each.
     */
    init {
        val noFeedback = feedbackSubject.filterNone()
        // on send, take the current choice once and report it
        feedbackEvent = sendSubject
            .flatMap({ feedbackState.take(1) }, Int.MAX_VALUE)
            .map(Function(FeedbackEventHandler(playlistId, analytics)))
            .share()
        // True when send is pressed, false once the event has been reported.
        progress = Observable.merge(sendSubject.mapToTrue(), feedbackEvent.mapToFalse())
        // buttons are enabled while not sending and a feedback type is chosen
        state = Observable.merge(Observable.merge(progress.map { !it }, noFeedback.mapToFalse()), feedbackState.mapToTrue())
            .startWithItem(false)
    }

    fun changedFeedbackType(feedbackType: Option<ActionHandler>) {
        feedbackSubject.onNext(feedbackType)
    }
}
