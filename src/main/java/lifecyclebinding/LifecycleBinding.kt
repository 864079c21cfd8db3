package lifecyclebinding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * The callers set views: an item comes to them on the main thread, at once when it comes there (so a view that feeds
 * its own stream, as the tempo dial through the player, stays in step), otherwise posted to it.
 */
private val mainThread = Executor { if (Looper.myLooper() == Looper.getMainLooper()) it.run() else Handler(Looper.getMainLooper()).post(it) }

/**
 * Subscribes onNext to source for the owner's lifetime, on the main thread: the subscription is disposed when the owner
 * is destroyed.
 */
fun <T : Any> LifecycleOwner.bindToLifecycle(source: io.reactivex.rxjava3.core.Observable<T>, onNext: (T) -> Unit) {
    val disposable = source.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(mainThread)).subscribe { onNext(it) }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            disposable.dispose()
        }
    })
}

/** The same for an RxJava 2 source. */
fun <T : Any> LifecycleOwner.bindToLifecycle(source: io.reactivex.Observable<T>, onNext: (T) -> Unit) {
    val disposable = source.observeOn(io.reactivex.schedulers.Schedulers.from(mainThread)).subscribe { onNext(it) }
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
