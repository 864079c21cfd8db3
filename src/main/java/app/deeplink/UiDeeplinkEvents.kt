/*
 * Anything emitted on events reaches subscribers of uiEvents on the given UI scheduler.
 */
package app.deeplink

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Scheduler

class UiDeeplinkEvents(uiScheduler: Scheduler) {

    val events: PublishSubject<Any> = PublishSubject.create()

    val uiEvents: Observable<Any> = events.observeOn(uiScheduler)

}
