package interop

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.disposables.Disposable
import rx.Subscription

/**
 * Wraps an RxJava 1 subscription as an RxJava 2 disposable.
 */
fun Subscription.toV2Disposable(): Disposable = RxJavaInterop.toV2Disposable(this)
