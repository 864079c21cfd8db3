package interop

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.disposables.Disposable
import rx.Subscription

/**
 * Wraps an RxJava 1 subscription as an RxJava 2 disposable.
 */
fun Subscription.toV2Disposable(): Disposable = RxJavaInterop.toV2Disposable(this)

/**
 * An RxJava 1 stream as an RxJava 3 Observable: items, error and completion pass through, and
 * disposing unsubscribes upstream.
 */
fun <T : Any> rx.Observable<T>.toV3Observable(): io.reactivex.rxjava3.core.Observable<T> =
    io.reactivex.rxjava3.core.Observable.create { emitter ->
        val subscription = subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
        emitter.setCancellable { subscription.unsubscribe() }
    }

/**
 * An RxJava 2 disposable as an RxJava 3 one: disposing either disposes the RxJava 2 one.
 */
fun io.reactivex.disposables.Disposable.toV3Disposable(): io.reactivex.rxjava3.disposables.Disposable {
    val source = this
    return object : io.reactivex.rxjava3.disposables.Disposable {
        override fun dispose() = source.dispose()
        override fun isDisposed(): Boolean = source.isDisposed
    }
}
