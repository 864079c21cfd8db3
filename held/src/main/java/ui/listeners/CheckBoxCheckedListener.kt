package ui.listeners

import Bi.a_2
import android.widget.CheckBox
import android.widget.CompoundButton
import io.reactivex.rxjava3.core.Observer

class CheckBoxCheckedListener(
    val checkBox: CheckBox,
    val observer: Observer<in Boolean>
) : a_2(), CompoundButton.OnCheckedChangeListener {

    override fun e() {
        // Clearing with null removes whatever listener the checkbox holds, including one set after
        // this one.
        checkBox.setOnCheckedChangeListener(null)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!a.get()) {
            observer.c(isChecked)
        }
    }
}
