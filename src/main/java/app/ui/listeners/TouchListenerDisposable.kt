/*
 * Forwards touch events that pass the handled predicate to an RxJava observer and reports them as
 * consumed; disposal removes the view's touch listener.
 */
package app.ui.listeners

import io.reactivex.rxjava3.android.MainThreadDisposable
import android.view.MotionEvent
import android.view.View
import io.reactivex.rxjava3.core.Observer

internal class TouchListenerDisposable(
        private val view: View,
        private val handled: (MotionEvent) -> Boolean,
        private val observer: Observer<in MotionEvent>
) : MainThreadDisposable(), View.OnTouchListener {

    override fun onDispose() {
        view.setOnTouchListener(null);
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!isDisposed) {
            try {
                if (handled(event)) {
                    observer.onNext(event);
                    return true;
                }
            } catch (e: Exception) {
                // A predicate exception terminates the observer and disposes, so later touches
                // return false.
                observer.onError(e);
                dispose();
            }

        }
        // False leaves the event to the view's default handling.
        return false;
    }
}
