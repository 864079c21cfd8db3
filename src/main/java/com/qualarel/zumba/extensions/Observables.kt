/*
 * Wraps a synchronous function call in an RxJava 1 Observable that runs the function on each
 * subscription, emits its result once and completes.
 */
package com.qualarel.zumba.extensions

import rx.Emitter
import rx.Observable

object Observables {

    fun <R> asEmitter(action: () -> R, backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.LATEST) =
            Observable.create<R>({ emitter ->
                emitter.onNext(action())
                emitter.onCompleted()
            }, backpressureMode)

    fun <R> asEmitter(
            arg: Any?,
            action: (Any?) -> R,
            backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.LATEST
    ) = Observable.create<R>({ emitter ->
        emitter.onNext(action(arg))
        emitter.onCompleted()
    }, backpressureMode)
}
