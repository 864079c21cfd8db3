package subscriptions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * Subscribes [onNext] to [source] now and disposes the subscription when [owner] is destroyed.
 */
fun <T : Any> subscribeUntilDestroyed(owner: LifecycleOwner, source: Observable<T>, onNext: (T) -> Unit) {
    val disposable = source.subscribe { onNext(it) }
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            disposable.dispose()
            owner.lifecycle.removeObserver(this)
        }
    })
}

/** The same for an RxJava 1 source. */
fun <T : Any> subscribeUntilDestroyed(owner: LifecycleOwner, source: rx.Observable<T>, onNext: (T) -> Unit) {
    val subscription = source.subscribe { onNext(it) }
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            subscription.unsubscribe()
            owner.lifecycle.removeObserver(this)
        }
    })
}

/** The same with a consumer, such as a view's `visibility()`. */
fun <T : Any> subscribeUntilDestroyed(owner: LifecycleOwner, source: Observable<T>, consumer: io.reactivex.rxjava3.functions.Consumer<in T>) =
    subscribeUntilDestroyed(owner, source) { consumer.accept(it) }
