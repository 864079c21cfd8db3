package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * An event stream that is also its input: each value passed to [accept] goes to the observers
 * subscribed at that moment. It never completes or errors.
 */
class EventSubject<T : Any> private constructor() : Observable<T>(), Consumer<T> {

    private val subject = PublishSubject.create<T>().toSerialized()

    override fun accept(value: T) {
        subject.onNext(value)
    }

    fun hasObservers(): Boolean = subject.hasObservers()

    /** Publishes [value] to the current observers (the same as accept). */
    fun emit(value: T) = accept(value)

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    companion object {
        @JvmStatic
        fun <T : Any> create(): EventSubject<T> = EventSubject()
    }
}
