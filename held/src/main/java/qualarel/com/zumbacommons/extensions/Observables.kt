package qualarel.com.zumbacommons.extensions

import Gk.B_2
import rx.Emitter
import rx.Observable
import rx.Scheduler

object Observables {

    /**
     * Passes action's result to c before calling a, so exactly one value precedes a.
     */
    fun <R> asEmitter(action: () -> R, backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.LATEST): Observable<R> {
        return Observable.unsafeCreate(B_2({ emitter ->
            emitter.c(action.invoke())
            emitter.a()
        }, backpressureMode))
    }

    /**
     * Same as above, with arg handed to action unchanged.
     */
    fun <R> asEmitter(arg: Any?, action: (Any?) -> R, backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.LATEST): Observable<R> {
        return Observable.unsafeCreate(B_2({ emitter ->
            emitter.c(action.invoke(arg))
            emitter.a()
        }, backpressureMode))
    }

    fun <T> mergeOn(scheduler: Scheduler, vararg observables: Observable<T>): Observable<T> =
            Observable.merge(
                    Observable.unsafeCreate(Gk.l(1, observables.map {
                        it.w(scheduler).n(scheduler) // TODO: Why on earth do we need two of these?
                    }))
            )
}
