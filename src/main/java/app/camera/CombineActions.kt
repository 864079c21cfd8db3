package app.camera

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Feeds every item of [source] to each of [handlers], in order, through one shared subscription.
 * Disposing the result ends all of them.
 */
fun combineActions(source: Observable<*>, vararg handlers: (Any?) -> Any?): Disposable {
    val shared = source.publish()
    val subscriptions = CompositeDisposable()
    for (handler in handlers) {
        subscriptions.add(shared.subscribe { item -> handler(item) })
    }
    subscriptions.add(shared.connect())
    return subscriptions
}
