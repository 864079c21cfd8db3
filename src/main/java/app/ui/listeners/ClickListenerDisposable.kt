/*
 * Forwards each click on the view to an RxJava observer as Unit, until disposed.
 */
package app.ui.listeners

import io.reactivex.rxjava3.android.MainThreadDisposable
import android.view.View
import io.reactivex.rxjava3.core.Observer

internal class ClickListenerDisposable(
        private val view: View,
        private val observer: Observer<in Unit>
) : MainThreadDisposable(), View.OnClickListener {

    override fun onDispose() {
        view.setOnClickListener(null);
    }

    override fun onClick(v: View) {
        // Clicks that arrive after disposal are dropped, not emitted.
        if (!isDisposed) observer.onNext(Unit)
    }
}
