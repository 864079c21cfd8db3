package app.lifecycle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import lifecycle.LifecyclePlace

/**
 * Subscribes [observable] from now until the screen is destroyed, passing each value to [onNext].
 */
fun <T : Any> LifecycleSubscriber.connect(observable: Observable<T>, onNext: (T) -> Unit) {
    subscribeOnCreate(observable, LifecyclePlace.ON_CREATE, Consumer { onNext(it) })
}
