/*
 * Builds RxJava observables. asEmitter turns a synchronous call into an observable that emits one
 * value and then completes. mergeOn merges several sources after moving each onto one scheduler.
 */
package qualarel.com.zumbacommons.extensions

import rx.internal.operators.OnSubscribeCreate
import rx.internal.operators.OnSubscribeFromIterable
import rx.Emitter
import rx.Observable
import rx.Scheduler

object Observables {

    /**
     * The action runs again for every subscription, and LATEST backpressure keeps only the newest
     * undelivered value.
     */
    fun <R> asEmitter(action: () -> R, backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.LATEST): Observable<R> {
        return Observable.unsafeCreate(OnSubscribeCreate<R>({ emitter ->
            emitter.onNext(action.invoke())
            emitter.onCompleted()
        }, backpressureMode))
    }

    fun <R> asEmitter(arg: Any?, action: (Any?) -> R, backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.LATEST): Observable<R> {
        return Observable.unsafeCreate(OnSubscribeCreate<R>({ emitter ->
            emitter.onNext(action.invoke(arg))
            emitter.onCompleted()
        }, backpressureMode))
    }

    /**
     * merge subscribes to all sources together and interleaves their emissions as they arrive.
     */
    fun <T> mergeOn(scheduler: Scheduler, vararg observables: Observable<T>): Observable<T> =
            Observable.merge(
                    Observable.unsafeCreate(OnSubscribeFromIterable(observables.map {
                        it.subscribeOn(scheduler).observeOn(scheduler) // TODO: Why on earth do we need two of these?
                    }))
            )
}
