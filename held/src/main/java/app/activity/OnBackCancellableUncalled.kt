/*
 * Undoes one dispatcher registration. It removes the callback, cancels the callback first if it
 * owns a gesture in progress, and detaches this handle. It then lets the dispatcher recompute its
 * enabled state once before dropping that hook.
 */
package app.activity

class OnBackCancellable(
    val dispatcher: OnBackPressedDispatcher,
    val callback: OnBackPressedCallback
) : Cancellable {

    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(callback)
        if (dispatcher.activeCallback == callback) {
            callback.handleOnBackCancelled()
            dispatcher.activeCallback = null
        }
        callback.cancellables.remove(this)
        callback.enabledChangedCallback?.invoke()
        callback.enabledChangedCallback = null
    }

}
