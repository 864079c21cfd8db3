package app.player.state

import android.os.Bundle
import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import lifecycle.LifecycleObserverDelegate
import lifecycle.LifecyclePlace
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import io.reactivex.rxjava3.core.Observable

/**
 * Both observe methods register through the shared observers helper, so their subscriptions follow
 * the lifecycle bound in onViewCreated.
 */
open class BaseLifecycleFragment : PlayerBottomSheetFragment() {
    @JvmField
    val observers = LifecycleObserverDelegate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the subscriptions to this fragment's lifecycle before the view is set up.
        observers.register(viewLifecycleOwner)
        super.onViewCreated(view, savedInstanceState)
    }

    fun <T : Any> observeValue(observable: Observable<T>, observer: ButtonClickObserver<T>) {
        observers.subscribe(observable, LifecyclePlace.ON_CREATE, observer::onNext)
    }

    fun <T : Any> observeWith(observable: Observable<T>, func: Consumer<in T>) {
        observers.subscribe(observable, LifecyclePlace.ON_CREATE, func::accept)
    }

    /** The same subscription as observeWith(observable, func), written on the stream (the sheets' form). */
    fun <T : Any> Observable<T>.observeWith(func: (T) -> Unit) {
        observeWith(this, Consumer { func(it) })
    }
}
