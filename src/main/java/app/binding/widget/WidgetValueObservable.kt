/*
 * Wraps one of five widget types as an RxBinding initial-value observable. The constructor that is
 * used fixes a kind code; initialValue reads the widget's current value for that kind, and
 * subscribeListener attaches the matching listener, which emits later changes. Each listener is
 * passed to the observer through onSubscribe before it is registered on the widget, so the
 * observer can dispose it.
 */
package app.binding.widget

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding4.internal.checkMainThread
import app.reference.MaterialSeekBarListener
import app.reference.RadioGroupListener
import com.jakewharton.rxbinding4.InitialValueObservable as ValueObservableBase
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.qualarel.zumba.widget.MaterialSeekBar
import com.qualarel.zumba.widget.RadioButtonGroup
import ui.listeners.CheckBoxCheckedListener
import ui.listeners.TextInputWatcher

public class WidgetValueObservable : ValueObservableBase<Any> {
    /**
     * Kind codes are 0 for ViewPager, 1 for CheckBox, 2 for TextView, 3 for MaterialSeekBar and
     * any other value for RadioButtonGroup. Only the constructors set the code, so the casts in
     * both methods match the stored view.
     */
    val kind: Int
    val view: View

    constructor(view: ViewPager) : super() {
        this.kind = 0
        this.view = view
    }

    constructor(view: CheckBox) : super() {
        this.kind = 1
        this.view = view
    }

    constructor(view: TextView) : super() {
        this.kind = 2
        this.view = view
    }

    constructor(seekBar: MaterialSeekBar) : super() {
        this.kind = 3
        this.view = seekBar
    }

    constructor(radioButtonGroup: RadioButtonGroup) : super() {
        this.kind = 4
        this.view = radioButtonGroup
    }

    override val initialValue: Any
        get() {
            when (this.kind) {
                // The value type differs by kind: an Int page index, a Boolean checked state, the
                // text's CharSequence, or the seek bar progress.
                0 -> return (view as ViewPager).getCurrentItem()
                1 -> return (view as CheckBox).isChecked()
                2 -> return (view as TextView).getText()
                3 -> return (view as MaterialSeekBar).getProgress()
                else -> return (view as RadioButtonGroup).getCheckedButtonId()
            }
        }

    override fun subscribeListener(observer: ButtonClickObserver<in Any>) {
        when (this.kind) {
            0 -> {
                val checkableView = this.view as ViewPager
                // Mode 0, so the observer receives the selected page indices, as initialValue gives.
                val listener = ViewPagerPageListener(checkableView, observer, 0)
                observer.onSubscribe(listener)
                checkableView.addOnPageChangeListener(listener)
            }
            1 -> {
                // Off the main thread, checkMainThread sends an error to the observer and returns
                // false, so nothing is attached.
                if (!checkMainThread(observer)) {
                    return
                } else {
                    val checkableView = this.view as CheckBox
                    val listener = CheckBoxCheckedListener(checkableView, observer)
                    observer.onSubscribe(listener)
                    // setOnCheckedChangeListener replaces any listener already set on the
                    // CheckBox, whereas the pager and text branches add to a list.
                    checkableView.setOnCheckedChangeListener(listener)
                    return
                }
            }
            2 -> {
                val checkableView = this.view as TextView
                val listener = TextInputWatcher(checkableView, observer)
                observer.onSubscribe(listener)
                // Because the watcher is added rather than set, each subscriber gets its own
                // watcher on the same TextView.
                checkableView.addTextChangedListener(listener)
            }
            3 -> {
                if (!checkMainThread(observer)) {
                    return
                } else {
                    val checkableView = this.view as MaterialSeekBar
                    val listener = MaterialSeekBarListener(checkableView, observer)
                    observer.onSubscribe(listener)
                    // The listener is added to the seek bar's listeners collection instead of
                    // being set through a setter.
                    checkableView.listeners.add(listener)
                }
            }
            else -> run {
                if (!checkMainThread(observer)) {
                    return
                } else {
                    val checkableView = this.view as RadioButtonGroup
                    val listener = RadioGroupListener(checkableView, observer)
                    observer.onSubscribe(listener)
                    checkableView.observers.add(listener)
                }
            }
        }
    }
}
