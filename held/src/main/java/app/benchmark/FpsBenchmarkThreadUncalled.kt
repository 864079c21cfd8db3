/*
 * Measures frames per second for a pose detector on a background HandlerThread. reportFps divides
 * frameCount by the seconds since startTime, logs the result and passes it to the reporter's
 * emitter, then calls stop. stop ends the thread and starts a follow-up task at most once.
 */
package app.benchmark

import Pi.i_2
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import app.core3.AuthUrlState
import app.dispatch4.Dispatcher
import app.dispatch7.DispatchTask
import com.bumptech.glide.setCrashlyticsKeys
import logging.DebugLog
import posenet.PoseNetDetector
import util.lazy.LazyFactory
import java.util.concurrent.atomic.AtomicBoolean

class FpsBenchmarkThread(val classifier: PoseNetDetector) : HandlerThread("BenchmarkBackground") {

    companion object {
        fun reportFps(self: FpsBenchmarkThread) {
            val now = SystemClock.uptimeMillis()
            val elapsed = now - self.startTime
            // Example: 150 frames over 5,000 ms gives 150 / 5.0 = 30.0. With zero elapsed time,
            // float division yields Infinity, or NaN when frameCount is also 0.
            val fps = self.frameCount / (elapsed / 1_000.0f)

            val reporter = self.reporter
            if (reporter != null) {
                val fpsString = fps.toString()
                setCrashlyticsKeys("Challenge benchmark fps" to fpsString)
                DebugLog.log("Benchmark fps", fps.toString())
                // Emit the measured fps, then complete the stream.
                val emitter = reporter.emitter as i_2
                emitter.c(fps)
                emitter.a()
            }

            self.stop()
        }
    }

    val sampleWidth = 257
    val sampleHeight = 257
    val intervalMillis = 5_000L

    var reporter: Dispatcher? = null
    var frameCount = 0
    var startTime = 0L

    val handler = LazyFactory.create(ActionHandler(this, 0))

    val started = AtomicBoolean(false)
    @Volatile
    var stopped = false
    val timeoutRunnable = AuthUrlState(this, 26)
    val callbackHandler = LazyFactory.create(ActionHandler(this, 1))

    fun stop() {
        stopped = true
        (handler.value as Handler).removeCallbacks(timeoutRunnable)
        quitSafely()
        // getAndSet lets only the first stop start the DispatchTask thread; later calls still set
        // stopped, remove the timeout and quit.
        if (!started.getAndSet(true)) {
            Thread(DispatchTask(this, 18)).start()
        }
    }
}
