package app.rxext

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

/** Rx 3 operators of the in-app update interactor (app.inject.ActivityComponent, ForceUpdateFunction). */
object RxExtensions {

    /**
     * Emits the latest value of [source] each time [sampler] emits, once [source] has emitted;
     * sampler values that come before it are dropped.
     */
    @JvmStatic
    fun <T : Any> sampleWith(source: Flowable<T>, sampler: Observable<*>): Flowable<T> =
        (sampler as Observable<Any>).toFlowable(BackpressureStrategy.LATEST)
            .withLatestFrom(source, BiFunction { _: Any, value: T -> value })

    /** Drops a state equal to the one before it. */
    @JvmStatic
    fun <T : Any> distinctStates(source: Flowable<T>): Flowable<T> = source.distinctUntilChanged()

    /** Emits the latest value of [source] on each [trigger] value, once [source] has emitted. */
    @JvmStatic
    fun <T : Any> withLatest(trigger: Observable<*>, source: Observable<T>): Observable<T> =
        (trigger as Observable<Any>).withLatestFrom(source, BiFunction { _: Any, value: T -> value })
}
