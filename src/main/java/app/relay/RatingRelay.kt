package app.relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds the latest rating of one item: subscribers get the current value first, then each new
 * one. It never completes or errors.
 */
class RatingRelay<T : Any> : Observable<T>() {
    private val subject = BehaviorSubject.create<T>()

    /** The latest value, or null before the first one. */
    val value: T? get() = subject.value

    fun accept(value: T) {
        subject.onNext(value)
    }

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }
}
