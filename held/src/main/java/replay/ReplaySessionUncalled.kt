/*
 * Keeps a rolling screen recording. startRecording launches an IO coroutine that sets up the file
 * manager and then loops in captureFrames. Each tick of that loop drops expired digests and
 * schedules a main-thread screenshot of the current view. The recording flag is the shared switch:
 * startRecording sets it, while onBackground and failed setup clear it, and the loop ends on its
 * next tick once the flag is false. stopRecording and encodeReplay hand their work to task objects
 * on the main and IO dispatchers, and encodeReplay queues a WorkManager encoding job that it then
 * observes.
 */
package replay

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.n_2
import com.userleap.EventName
import com.userleap.SprigEvent
import com.userleap.internal.data.ReplayRequest
import com.userleap.internal.sessionreplay.ReplayEncoderWorker
import app.diagnostics.ActivityTracker
import core.ErrorLogger
import events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.AppLifecycleObserver
import listener.ReplayCallback
import model.ViewDigest
import recording.StopReason
import scene.SceneWatcher
import support.LazySessionInitializer
import java.lang.ref.WeakReference

internal class ReplaySession(val replayRequest: ReplayRequest) {
    /**
     * Passed with the current time to the file manager and to DigestExpiryFilter on every tick, so
     * a change takes effect on the next frame.
     */
    var bufferDuration: Long = 60L

    /**
     * The loop waits 1000 / frameRate ms between ticks (500 ms at 2), so it must stay positive.
     * The same value goes to the encoder as "frame rate".
     */
    val frameRate: Int = 2

    val jpegQuality: Int = 50

    private val viewReference = WeakReference<View>(null)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Computed on first access by an initializer that is given this session.
     */
    val deferredSessionValue by lazy(LazySessionInitializer(this))

    private val backgroundPaint = Paint().apply { color = Color.BLACK }

    val fillPaint = Paint().apply { color = Color.rgb(250, 209, 51) }
    val strokePaint = Paint().apply {
        color = Color.rgb(249, 198, 0)
        strokeWidth = 2F
        style = Paint.Style.STROKE
    }
    private val clearPaint = Paint().apply {
        color = Color.rgb(250, 209, 51)
        strokeWidth = 8F
        style = Paint.Style.STROKE
    }

    val scope = CoroutineScope(Dispatchers.IO)

    val lifecycleObserver = AppLifecycleObserver(
        ::onBackground,
        ::onForeground
    )

    val sceneWatcher = SceneWatcher(SceneWatcherCallback(this))

    val logger = ErrorLogger()

    /**
     * Appended by addDigest and pruned on each capture tick.
     */
    val digests = ArrayList<ViewDigest>()

    var captureJob: Job? = null
    var recording: Boolean = false
    var encodeJob: Job? = null
    lateinit var fileManager: n_2
    var lastFrameTime: Long = 0
    /**
     * Reset to 0 on each start; ReplayWindowJob subtracts it, as milliseconds, from the start of
     * its window.
     */
    var timeOffset: Long = 0

    fun startRecording() {
        // An early return here keeps a second call from starting a second loop while one is
        // running.
        if (recording) {
            return
        }

        GlobalScope.launch(Dispatchers.Main, block = MainThreadStartTask(this))
        // Cancels any earlier loop, so at most one capture coroutine is launched by this method.
        captureJob?.cancel()

        timeOffset = 0
        lastFrameTime = 0

        recording = true

        EventBus.dispatch(SprigEvent(EventName.REPLAY_CAPTURE_STARTED, null))

        captureJob = scope.launch {
            // Clearing the flag lets a later startRecording try again; the next line then ends the
            // coroutine.
            if (currentContext() == null) {
                logger.logError("Cannot start recording session", message = "Context is null")
                recording = false
            }

            val context = currentContext() ?: return@launch

            // The file manager is built once from the first available context and reused on every
            // later restart.
            if (!::fileManager.isInitialized) {
                fileManager = n_2(context)
            }

            // Only continue when the file manager has somewhere to store frames
            fileManager = fileManager.takeIf {
                it.b() != null
            } ?: run {
                // Without storage, recording is turned off so a later start can retry.
                recording = false
                return@launch
            }

            val startTime = System.currentTimeMillis()
            fileManager.e(startTime, 600000L)
            captureFrames()
        }
    }

    fun stopRecording(reason: StopReason) {
        GlobalScope.launch(Dispatchers.Main, block = MainThreadStopTask(this))
        scope.launch(block = BackgroundStopTask(this))

        // Only a low-memory stop cancels the in-flight encoding job, with the reason as its
        // message; other reasons let encoding finish.
        if (reason == StopReason.LOW_MEMORY) {
            encodeJob?.cancel(reason.toString())
            encodeJob = null
        }
    }

    fun addDigest(digest: ViewDigest) {
        digests.add(digest)
    }

    // Captures one frame per interval for as long as recording stays on
    suspend fun captureFrames() {
        if (!recording) {
            return
        }

        fileManager.e(System.currentTimeMillis(), bufferDuration)

        val now = System.currentTimeMillis()
        // Removes digests that DigestExpiryFilter judges expired against this tick's time and
        // bufferDuration.
        digests.removeAll(DigestExpiryFilter(now, bufferDuration))
        captureScreenshot()
        delay(1000L / frameRate)
        // Recursing after the delay keeps the loop alive; it ends at the first tick that finds
        // recording false.
        captureFrames()
    }

    /**
     * Any exception while scheduling is logged, not thrown, so one failed frame leaves the loop
     * running.
     */
    fun captureScreenshot(point: Point? = null) {
        runCatching {
            if (recording) {
                val view = ActivityTracker.currentView()
                // Views with zero width or height are skipped, since there is nothing to draw.
                if (view != null && view.width != 0 && view.height != 0) {
                    scope.launch(Dispatchers.Main, block = CaptureScreenshotTask(view, this@ReplaySession, point))
                }
            }
        }.exceptionOrNull()?.let { error ->
            logger.logError(
                "Error capturing screenshot",
                message = error.message ?: "",
                stackTrace = error.stackTraceToString()
            )
        }
    }

    /**
     * Throws IllegalStateException when no view is tracked. Otherwise it queues the encoder with
     * the directory and frame rate, and a main-thread task then watches the request and reports to
     * callback.
     */
    fun encodeReplay(directory: String, frames: ArrayList<*>, callback: ReplayCallback) {
        val context = currentContext() ?: throw IllegalStateException("Context is null")

        val request = OneTimeWorkRequest.Builder(ReplayEncoderWorker::class.java)
            .addTag("ReplayEncoderWorker")
            .setInputData(workDataOf("directory" to directory, "frame rate" to frameRate))
            .build()
        WorkManager.getInstance(context).enqueue(request)

        GlobalScope.launch(
            Dispatchers.Main,
            block = EncodingObserverTask(context, request, callback, frames, this)
        )
    }

    /**
     * Only clears the flag: the loop stops at its next tick, and the stop tasks do not run.
     */
    private fun onBackground() {
        recording = false
    }

    private fun onForeground() {
        startRecording()
    }

    companion object {
        val redactors = listOf(com.userleap.internal.sessionreplay.a())

        /**
         * Derived from the tracked view, so this is null whenever no view is tracked.
         */
        fun currentContext(): Context? {
            val view = ActivityTracker.currentView() ?: return null
            return view.context
        }
    }
}
