package app.deeplink

import Pi.BooleanObservable
import app.subjects.Subject
import io.reactivex.rxjava3.core.Scheduler

class UiDeeplinkEvents(uiScheduler: Scheduler) {

    val events: Subject<Any> = Subject.create()

    val uiEvents: BooleanObservable = events.observeOn(uiScheduler)

}
