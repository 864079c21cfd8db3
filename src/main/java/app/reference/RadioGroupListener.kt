/*
 * Ties an observer to a radio button group and removes itself from the group's observers when
 * disposed.
 */
package app.reference

import app.rx.disposable.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer
import com.qualarel.zumba.widget.RadioButtonGroup

class RadioGroupListener(private val radioGroup: RadioButtonGroup, val observer: Observer<in Any>) : MainThreadDisposable() {

    override fun onDispose() {
        radioGroup.observers.remove(this)
    }

}
