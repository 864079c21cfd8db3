/*
 * Turns a CheckBox's check changes into an RxJava stream, passing each new checked state to the
 * observer until the subscription is disposed. MainThreadDisposable runs onDispose on the main
 * thread, and that step detaches the listener.
 */
package ui.listeners

import io.reactivex.rxjava3.android.MainThreadDisposable
import android.widget.CheckBox
import android.widget.CompoundButton
import io.reactivex.rxjava3.core.Observer

class CheckBoxCheckedListener(
    val checkBox: CheckBox,
    val observer: Observer<in Boolean>
) : MainThreadDisposable(), CompoundButton.OnCheckedChangeListener {

    override fun onDispose() {
        // Passing null clears whatever change listener the box holds, not just this one.
        checkBox.setOnCheckedChangeListener(null)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Stops emissions that arrive after dispose but before the listener is removed.
        if (!isDisposed) {
            observer.onNext(isChecked)
        }
    }
}
