/*
 * Wraps a calibration view and signals when calibration is done. The constructor passes the model
 * output size to the view. complete() marks the presenter finished, hides the view and emits Unit
 * on one shared PublishSubject, which is exposed both as readySignal and as a buffered Flowable.
 * It then derives elapsedSeconds from lastStartMs, so lastStartMs has to be set before complete()
 * runs.
 */
package app.challenge

import android.util.Size
import android.view.View
import com.qualarel.gameplay.widgets.CalibrationView
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.subjects.PublishSubject

class CalibrationPresenter(
    val calibrationView: CalibrationView,
    mlModelOutputImageSize: Size
) {

    fun complete() {
        finished = true
        calibrationView.visibility = View.GONE
        readySubject.onNext(Unit)
        // This is whole seconds, truncated: 2500 ms gives 2. It is assigned after onNext, so a
        // subscriber that reacts synchronously still reads the previous value.
        elapsedSeconds = ((System.currentTimeMillis() - lastStartMs).toInt() / 1000)

    }

    var lastStartMs: Long = 0

    val readySignal: PublishSubject<Unit>
        get() = readySubject

    private val readySubject = PublishSubject.create<Unit>()

    /** [readySignal] for the gameplay presenter's Flowable chains: calibration completed. */
    val calibrationEvents: io.reactivex.rxjava3.core.Flowable<Unit>
        get() = readySignal.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER)

    @Volatile
    var finished = false

    init {
        calibrationView.setImageSize(mlModelOutputImageSize)
    }

    val timeoutMs = TimeUnit.SECONDS.toMillis(2)
    var startTimeMs: Long = 0
    var elapsedSeconds: Int = 0
        private set
}
