package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A state stream that is also its input: it keeps the last value passed to [accept] and gives it
 * to each new observer first. It never completes or errors.
 */
class StateSubject<T : Any> private constructor(initial: T?) : Observable<T>(), Consumer<T> {

    private val subject: BehaviorSubject<T> =
        if (initial == null) BehaviorSubject.create() else BehaviorSubject.createDefault(initial)

    override fun accept(value: T) {
        subject.onNext(value)
    }

    /** The last accepted value, or null before the first one. */
    val value: T? get() = subject.value

    fun hasValue(): Boolean = subject.hasValue()

    fun hasObservers(): Boolean = subject.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    companion object {
        @JvmStatic
        fun <T : Any> create(): StateSubject<T> = StateSubject(null)

        @JvmStatic
        fun <T : Any> createDefault(value: T): StateSubject<T> = StateSubject(value)
    }
}
