package interop

import rx.Subscription
import rx.subscriptions.Subscriptions

/** An RxJava 3 disposable as an RxJava 1 subscription: unsubscribing disposes it. */
fun io.reactivex.rxjava3.disposables.Disposable.toV1Subscription(): Subscription =
    Subscriptions.create { dispose() }
