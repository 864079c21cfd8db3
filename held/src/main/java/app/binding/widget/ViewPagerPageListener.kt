package app.binding.widget

import C4.g_2
import androidx.viewpager.widget.ViewPager
import app.rx.disposable.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver

// Mode 0 forwards the values passed to b, any other mode those passed to c.
public class ViewPagerPageListener : MainThreadDisposable, g_2 {
    val mode: Int
    val viewPager: ViewPager
    val observer: ButtonClickObserver<in Int>

    constructor(view: ViewPager, observer: ButtonClickObserver<in Int>, mode: Int) : super() {
        this.mode = mode
        this.viewPager = view
        this.observer = observer
    }

    override fun b(i: Int) {
        when (this.mode) {
            0 -> {
                // Values arriving after disposal are dropped, so the observer receives nothing
                // once disposed.
                if (disposed.get()) {
                    return
                } else {
                    observer.onNext(i)
                    return
                }
            }
            else -> run {
                return
            }
        }
    }

    override fun c(i: Int) {
        when (this.mode) {
            0 -> return
            else -> run {
                // Same disposal check as mode 0: later values are dropped.
                if (disposed.get()) {
                    return
                } else {
                    observer.onNext(i)
                    return
                }
            }
        }
    }

    /**
     * Scroll offsets are ignored in every mode.
     */
    override fun d(i: Int, f: Float) {
    }

    override fun onDispose() {
        viewPager.t(this)
    }
}
