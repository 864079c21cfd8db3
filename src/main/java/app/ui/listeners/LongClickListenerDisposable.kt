/*
 * Forwards long clicks that the handled predicate approves to an RxJava observer, and clears the
 * view's long-click listener on disposal.
 */
package app.ui.listeners

import io.reactivex.rxjava3.android.MainThreadDisposable
import android.view.View
import io.reactivex.rxjava3.core.Observer

internal class LongClickListenerDisposable(
        private val view: View,
        private val handled: () -> Boolean,
        private val observer: Observer<in Unit>
) : MainThreadDisposable(), View.OnLongClickListener {

    override fun onDispose() {
        view.setOnLongClickListener(null);
    }

    override fun onLongClick(view: View): Boolean {
        if (!isDisposed) {
            try {
                // Only approved long clicks are emitted and reported to the view as consumed.
                if (handled()) {
                    observer.onNext(Unit)
                    return true
                }
            } catch (e: Exception) {
                // A throwing predicate ends the stream and detaches the listener.
                observer.onError(e)
                dispose()
            }

        }
        return false
    }
}
