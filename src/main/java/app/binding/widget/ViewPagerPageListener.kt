/*
 * Bridges ViewPager page-change callbacks to an RxJava observer, forwarding one kind of integer
 * event chosen by a mode fixed at construction. Events stop reaching the observer once it is
 * disposed, and disposal also detaches the listener from the pager. onPageScrolled is ignored in
 * every mode.
 */
package app.binding.widget

import androidx.viewpager.widget.ViewPager
import app.rx.disposable.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver

// Mode 0 forwards page selections, any other mode scroll-state changes.
public class ViewPagerPageListener : MainThreadDisposable, ViewPager.OnPageChangeListener {
    val mode: Int
    val viewPager: ViewPager
    val observer: ButtonClickObserver<in Int>

    constructor(view: ViewPager, observer: ButtonClickObserver<in Int>, mode: Int) : super() {
        this.mode = mode
        this.viewPager = view
        this.observer = observer
    }

    override fun onPageSelected(i: Int) {
        when (this.mode) {
            0 -> {
                // Checking the disposed flag before onNext keeps events from reaching the observer
                // after disposal, even if the pager calls back before removal.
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

    override fun onPageScrollStateChanged(i: Int) {
        when (this.mode) {
            0 -> return
            else -> run {
                if (disposed.get()) {
                    return
                } else {
                    observer.onNext(i)
                    return
                }
            }
        }
    }

    override fun onPageScrolled(i: Int, f: Float, offsetPixels: Int) {
    }

    override fun onDispose() {
        // Once detached, the pager no longer calls this listener at all.
        viewPager.removeOnPageChangeListener(this)
    }
}
