package ticker

import android.os.Handler
import android.os.Looper
import rx.Observable
import rx.subjects.PublishSubject

/**
 * A once-a-second clock on the main thread: [start] (re)starts it, removing [task] from [handler]
 * stops it. Each tick is published on [ticks].
 */
class ScrollTicker(private val periodMs: Long = 1000L) {
    val handler = Handler(Looper.getMainLooper())
    private val tickSubject = PublishSubject.create<Long>()
    val ticks: Observable<Long> = tickSubject

    val task: Runnable = object : Runnable {
        override fun run() {
            tickSubject.onNext(System.currentTimeMillis())
            handler.postDelayed(this, periodMs)
        }
    }

    /** Starts ticking; a running ticker is restarted, never doubled. */
    fun start() {
        handler.removeCallbacks(task)
        handler.post(task)
    }
}
