/*
 * Bridges either an arc seek bar or a featured pager adapter to an Rx observer, passing each Int
 * received through invoke to onNext. The public constructor that was used sets a type code, and
 * onDispose uses that code to choose how to detach from the target.
 */
package app.reference

import app.featured.FeaturedPagerAdapter
import com.qualarel.zumba.widget.ProgressListener
import app.rx.disposable.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.qualarel.zumba.widget.ArcSeekBar

/**
 * Type 0 means the target is an ArcSeekBar and 1 means a FeaturedPagerAdapter; keeping this
 * constructor private stops the code and the target from disagreeing.
 */
public class ProgressEmitter private constructor(
        private val target: Any,
        private val type:Int,
        val observer: ButtonClickObserver<Any>) : ProgressListener, MainThreadDisposable() {


    constructor(seekBar: ArcSeekBar, observer : ButtonClickObserver<Any>) : this(seekBar, 0, observer)
    constructor(adapter: FeaturedPagerAdapter, observer : ButtonClickObserver<Any>) : this(adapter, 1, observer)

    override fun onDispose() {

        when(type){
            // Clearing the bar's listener stops further invoke calls.
            0 ->  (target as ArcSeekBar).setOnProgressChangedListener(null)
            1 ->  (target as FeaturedPagerAdapter).clickEmitter = null;
        }
    }

    override fun invoke(progress: Int) {
        if (!isDisposed) {
            try {
                observer.onNext(progress)
            } catch (e: Exception) {
                observer.onError(e)
                // After an onNext failure is reported, dispose detaches from the target so nothing
                // follows the error.
                dispose()
            }

        }
    }
}
