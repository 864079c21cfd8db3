package app.ui.listeners

import Bi.a_2
import android.view.View
import io.reactivex.rxjava3.core.Observer

internal class LongClickListenerDisposable(
        private val view: View,
        private val handled: () -> Boolean,
        private val observer: Observer<in Unit>
) : a_2(), View.OnLongClickListener {

    override fun e() {
        view.setOnLongClickListener(null);
    }

    override fun onLongClick(view: View): Boolean {
        if (!a.get()) {
            try {
                // Returning true consumes the long press; any other path returns false, leaving it
                // unhandled.
                if (handled()) {
                    observer.c(Unit)
                    return true
                }
            } catch (e: Exception) {
                // A throwing predicate is reported to the observer, and then this listener
                // disposes itself.
                observer.onError(e)
                dispose()
            }

        }
        return false
    }
}
