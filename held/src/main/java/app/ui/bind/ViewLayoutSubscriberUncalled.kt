/*
 * Turns a view's global layout callbacks into stream emissions. Each subscription registers a new
 * listener on the view's ViewTreeObserver and hands the emitter a disposal action built from the
 * view and that listener.
 */
package app.ui.bind

import actions.ViewListenerAction
import android.view.View
import disposables.DisposableAction
import layout.GlobalLayoutEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

class ViewLayoutSubscriber(val view: View) : ObservableOnSubscribe, Ai.d_2<Int> {

    override fun a(emitter: Li.a_2) {
        val listener = GlobalLayoutEmitter(view, emitter)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        DisposableHelper.set(emitter, DisposableAction(ViewListenerAction(5, view, listener), 1))
    }

    override fun j(emitter: Pi.i_2<Int>) {
        val listener = VisibilityLayoutListener(emitter, view, 0)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        emitter.d(ViewListenerAction(4, view, listener))
        // Emits the current visibility at once, without waiting for a layout.
        emitter.c(view.visibility)
    }
}
