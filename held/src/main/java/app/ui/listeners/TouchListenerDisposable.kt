package app.ui.listeners

import Bi.a_2
import android.view.MotionEvent
import android.view.View
import io.reactivex.rxjava3.core.Observer

internal class TouchListenerDisposable(
        private val view: View,
        private val handled: (MotionEvent) -> Boolean,
        private val observer: Observer<in MotionEvent>
) : a_2(), View.OnTouchListener {

    override fun e() {
        view.setOnTouchListener(null);
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!a.get()) {
            try {
                // Only events accepted by handled are forwarded and consumed; the rest fall
                // through as false.
                if (handled(event)) {
                    observer.c(event);
                    return true;
                }
            } catch (e: Exception) {
                // Errors from handled go to onError, the listener disposes itself, and the event
                // is not consumed.
                observer.onError(e);
                dispose();
            }

        }
        return false;
    }
}
