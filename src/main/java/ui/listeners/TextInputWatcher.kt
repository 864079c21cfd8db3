/*
 * Sends each text change in a TextView to an RxJava observer until disposed. On disposal, only
 * this watcher is removed from the view, so other watchers keep working.
 */
package ui.listeners

import io.reactivex.rxjava3.android.MainThreadDisposable
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.core.Observer

class TextInputWatcher(
    val textView: TextView,
    val observer: Observer<in CharSequence>
) : MainThreadDisposable(), TextWatcher {

    /**
     * This callback and the one below are left empty; only onTextChanged emits.
     */
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onDispose() {
        textView.removeTextChangedListener(this)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Events still in flight after disposal are dropped, so the observer never sees text after
        // dispose.
        if (!isDisposed) {
            observer.onNext(s)
        }
    }
}
