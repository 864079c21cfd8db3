package app.rx.widget

import com.qualarel.zumba.widget.ArcSeekBar
import com.qualarel.zumba.widget.ProgressListener
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable

/**
 * Emits the bar's current progress on subscribe, then every change. The listener is cleared on
 * dispose, so the bar does not hold the subscriber.
 */
fun ArcSeekBar.changes(): Observable<Int> = Observable.create { emitter ->
    MainThreadDisposable.verifyMainThread()
    emitter.onNext(progress)
    setOnProgressChangedListener(object : ProgressListener {
        override fun invoke(progress: Int) {
            emitter.onNext(progress)
        }
    })
    emitter.setDisposable(object : MainThreadDisposable() {
        override fun onDispose() {
            setOnProgressChangedListener(null)
        }
    })
}
