package app.rx

import rx.Observable
import rx.Subscription

object SubscriptionHelpers {

    /** Subscribes [onNext] to the values of [source] and [onError] to its failure. */
    @JvmStatic
    fun <T> mergeActions(source: Observable<T>, onNext: (Any?) -> Any?, onError: (Any?) -> Any?): Subscription =
        source.subscribe({ onNext(it) }, { onError(it) })
}
