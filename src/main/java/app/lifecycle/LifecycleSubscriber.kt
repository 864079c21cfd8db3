package app.lifecycle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import lifecycle.LifecyclePlace

/**
 * Subscribes a stream for as long as a lifecycle place lasts.
 */
interface LifecycleSubscriber {
    fun <T : Any> subscribeOnCreate(observable: Observable<T>, place: LifecyclePlace, func: Consumer<T>)
}
