/*
 * Ties a back callback's registration with the dispatcher to a lifecycle. It registers itself as
 * an observer on construction, adds the callback to the dispatcher on each ON_START, cancels that
 * registration on ON_STOP, and tears everything down on ON_DESTROY.
 */
package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleBackCallback(
    val dispatcher: OnBackPressedDispatcher,
    val lifecycle: Lifecycle,
    val onBackPressedCallback: OnBackPressedCallback
) : LifecycleEventObserver, Cancellable {

    /**
     * Handle from the most recent ON_START registration. It is null before the first start and
     * after cancel, and it is still set but already cancelled after ON_STOP.
     */
    var currentCancellable: OnBackCancellable? = null

    init {
        lifecycle.addObserver(this)
    }

    /**
     * Unhooks this object from the lifecycle and from the callback's cancellable set, then cancels
     * any live registration. ON_DESTROY also routes here.
     */
    override fun cancel() {
        lifecycle.removeObserver(this)
        onBackPressedCallback.cancellables.remove(this)
        currentCancellable?.cancel()
        this.currentCancellable = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            currentCancellable = dispatcher.addCancellableCallback(onBackPressedCallback)
        } else if (event == Lifecycle.Event.ON_STOP) {
            currentCancellable?.cancel()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel()
        }
    }

}
