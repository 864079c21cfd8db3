package lifecyclebinding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Subscribes onNext to source for the owner's lifetime: the subscription is disposed when the owner
 * is destroyed.
 */
fun <T : Any> LifecycleOwner.bindToLifecycle(source: io.reactivex.rxjava3.core.Observable<T>, onNext: (T) -> Unit) {
    val disposable = source.subscribe { onNext(it) }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            disposable.dispose()
        }
    })
}

/** The same for an RxJava 2 source. */
fun <T : Any> LifecycleOwner.bindToLifecycle(source: io.reactivex.Observable<T>, onNext: (T) -> Unit) {
    val disposable = source.subscribe { onNext(it) }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            disposable.dispose()
        }
    })
}

/** [bindToLifecycle] with the owner passed first. */
@JvmName("bindToLifecycleOf")
fun <T : Any> bindToLifecycle(owner: LifecycleOwner, source: io.reactivex.rxjava3.core.Observable<T>, onNext: (T) -> Unit) =
    owner.bindToLifecycle(source, onNext)

/** The same for an RxJava 2 source. */
@JvmName("bindToLifecycleOf")
fun <T : Any> bindToLifecycle(owner: LifecycleOwner, source: io.reactivex.Observable<T>, onNext: (T) -> Unit) =
    owner.bindToLifecycle(source, onNext)
