package app.player.state

import android.os.Bundle
import android.view.View
import app.choreo2.MultiHelper
import app.functions.Consumer
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import io.reactivex.rxjava3.core.Observable

/**
 * Both observe methods register through the shared observers helper, so their subscriptions follow
 * the lifecycle bound in onViewCreated.
 */
open class BaseLifecycleFragment : PlayerBottomSheetFragment() {
    @JvmField
    val observers = MultiHelper(13)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the subscriptions to this fragment's lifecycle before the view is set up.
        observers.observeLifecycle(this)
        super.onViewCreated(view, savedInstanceState)
    }

    fun <T> observeValue(observable: Observable<T>, observer: ButtonClickObserver) {
        observers.subscribe(observable, observer)
    }

    fun <T> observeWith(observable: Observable<T>, func: Consumer<T>) {
        observers.subscribeWith(observable, func)
    }
}
