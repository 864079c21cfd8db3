package bridge

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Presenter of the choreo challenge intro. The injector sets both streams: [eventsSubject] takes the
 * screen's own close requests, and [events] merges them with the bridge's events; the intro closes
 * on each item of [events].
 */
class ChoreoChallengeIntroPresenter {
    lateinit var eventsSubject: PublishSubject<Unit>
    lateinit var events: Observable<Any>
}
