package interop

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import rx.Emitter

/**
 * An RxJava 3 stream as an RxJava 1 Observable. Items, error and completion pass through, and
 * unsubscribing disposes upstream; [strategy] decides what happens to items the RxJava 1
 * subscriber has not requested yet.
 */
fun <T : Any> toV1Observable(source: ObservableSource<T>, strategy: BackpressureStrategy): rx.Observable<T> {
    val mode = when (strategy) {
        BackpressureStrategy.BUFFER -> Emitter.BackpressureMode.BUFFER
        BackpressureStrategy.LATEST -> Emitter.BackpressureMode.LATEST
        BackpressureStrategy.DROP -> Emitter.BackpressureMode.DROP
        BackpressureStrategy.ERROR -> Emitter.BackpressureMode.ERROR
        BackpressureStrategy.MISSING -> Emitter.BackpressureMode.NONE
    }
    return rx.Observable.create({ emitter: Emitter<T> ->
        val upstream = Observable.wrap(source).subscribe(
            { emitter.onNext(it) },
            { emitter.onError(it) },
            { emitter.onCompleted() }
        )
        emitter.setCancellation { upstream.dispose() }
    }, mode)
}
