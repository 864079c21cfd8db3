/*
 * Runs person detection on camera preview frames on its own background thread, driven by lifecycle
 * events. Construction starts the thread and posts a loop that re-posts itself. While the screen
 * is resumed, each pass copies the texture view into one reused bitmap, runs the detector and
 * hands the result and its timing to listener. Pause stops classifying but keeps the loop running;
 * destroy ends the loop, quits and joins the thread, then frees the detector and the bitmap.
 */
package app.recognition

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.challenge.Classification
import com.qualarel.zumba.utils.BuildConfigUtils
import com.qualarel.gameplay.widgets.AutoFitTextureView

/**
 * Thread for running person detection on frames
 */
class FrameClassifierThread(
    private val classifier: PersonDetector,
    private val textureView: AutoFitTextureView
) : HandlerThread("CameraBackground"), LifecycleObserver {

    /**
     * looper is only available once the thread has started, so this is first read after start() in
     * init.
     */
    val handler: Handler by lazy { Handler(looper) }
    private val frameBitmap: Bitmap by lazy { Bitmap.createBitmap(257, 257, Bitmap.Config.ARGB_8888) }

    @Volatile
    var resumed = false
    var stopped = false
    var listener: ((Classification) -> Unit)? = null

    init {
        this.start()
        handler.post { recognize() }
    }

    // Classifies frames while resumed and keeps rescheduling itself until stopped
    private fun recognize() {
        if (resumed && !stopped) {
            classifyFrame()
        }
        // While paused, the loop keeps re-posting itself without classifying, so no frames are
        // read until resume.
        if (!stopped) handler.post { recognize() }
    }

    private fun classifyFrame() {
        // Timestamps are taken only in debug builds, so in release both are 0 and the reported
        // duration is always 0.
        val cameraReadyTime = if (BuildConfigUtils.isDebug) SystemClock.uptimeMillis() else 0L
        // The frame is drawn into the reused bitmap, which avoids a new allocation on each pass.
        val bitmap = textureView.getBitmap(frameBitmap)
        val person = classifier.recognize(bitmap)
        val inferenceEndTime = if (BuildConfigUtils.isDebug) SystemClock.uptimeMillis() else 0L
        // listener is read once into a local, so the same function that passed the null check is
        // the one that is called.
        val dispatcher = listener
        if (dispatcher != null) {
            dispatcher(Classification(person, inferenceEndTime - cameraReadyTime))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        resumed = true
        stopped = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        resumed = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        resumed = false
        stopped = true
        // Pending recognize posts are dropped before quitting, so no queued pass runs after
        // shutdown begins.
        handler.removeCallbacksAndMessages(null)
        quitSafely()
        try {
            // join waits for the thread to finish, so clear() and recycle() never run while a
            // frame is still being classified.
            join()
        } catch (e: InterruptedException) {
            Log.e("FrameClassifier", "Interrupted when stopping background thread", e)
        }

        classifier.clear()
        if (!frameBitmap.isRecycled) frameBitmap.recycle()
    }
}
