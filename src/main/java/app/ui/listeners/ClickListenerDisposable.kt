package app.ui.listeners

import Ai.q_2
import Bi.a_2
import android.view.View

internal class ClickListenerDisposable(
        private val view: View,
        private val observer: q_2<in Unit>
) : a_2(), View.OnClickListener {

    /**
     * Removes the view's click listener, so no further clicks reach this object.
     */
    override fun e() {
        view.setOnClickListener(null);
    }

    override fun onClick(v: View) {
        if (!a.get()) observer.c(Unit)
    }
}
