package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.EnumMap

/**
 * Keeps the subscriptions of each lifecycle place and disposes them at the opposite callback:
 * ON_RESUME at pause, ON_START at stop, ON_CREATE at destroy.
 */
class LifecycleObserverDelegate : LoginEventDelegate, DefaultLifecycleObserver {

    private val subscriptions = EnumMap<LifecyclePlace, CompositeDisposable>(LifecyclePlace::class.java)

    /** Disposed when the owner is destroyed. */
    val disposables = CompositeDisposable()

    fun register(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun <T : Any> Observable<T>.observeLifecycle(place: LifecyclePlace, func: Consumer<T>) {
        subscriptions.getOrPut(place) { CompositeDisposable() }.add(subscribe(func))
    }

    fun <T : Any> subscribe(observable: Observable<T>, place: LifecyclePlace, func: Consumer<T>) {
        observable.observeLifecycle(place, func)
    }

    override fun onPause(owner: LifecycleOwner) {
        subscriptions[LifecyclePlace.ON_RESUME]?.clear()
    }

    override fun onStop(owner: LifecycleOwner) {
        subscriptions[LifecyclePlace.ON_START]?.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        subscriptions[LifecyclePlace.ON_CREATE]?.clear()
        disposables.clear()
        owner.lifecycle.removeObserver(this)
    }
}
