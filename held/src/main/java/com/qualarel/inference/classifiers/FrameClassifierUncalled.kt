/*
 * Runs a named background thread whose handler starts classifier setup as soon as the object is
 * built. Pause and resume toggle a running flag. On destroy it drops queued work, ends the thread
 * and waits for it, then clears the frame cache and recycles the placeholder bitmap.
 */
package com.qualarel.inference.classifiers

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.qualarel.gameplay.widgets.AutoFitTextureView
import inference.ClassifierSetupTask
import inference.FrameCache
import inference.HandlerInitializer
import inference.ImageClassifier
import inference.PlaceholderBitmapInitializer

class FrameClassifier(val frameCache: FrameCache,
                      textureView: AutoFitTextureView
):
        HandlerThread("CameraBackground"), LifecycleObserver {

    val textureView: TextureView = textureView

    var classifier: ImageClassifier? = null

    /**
     * Volatile so a write on one thread is seen by reads on others; it is true only between a
     * resume and the next pause or destroy.
     */
    @Volatile
    var running = false

    val handler: Handler by lazy(HandlerInitializer(this)) // This block is called only once

    var released = false

    val placeholderBitmap: Bitmap by lazy(PlaceholderBitmapInitializer)

    init {
        // The thread is started before handler is first read on the next line, and that read is
        // what builds the handler.
        start()

        handler.post(ClassifierSetupTask(this))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        running = false
        released = true
        // Stops the background thread and its Looper.
        handler.removeCallbacksAndMessages(null)
        quitSafely()
        try {
            join()
        } catch (e: InterruptedException) {
            Log.e("FrameClassifier", "Interrupted when stopping background thread", e)
        }
        frameCache.clear()
        // The isRecycled check keeps a repeated destroy from recycling the bitmap twice.
        if (!placeholderBitmap.isRecycled) placeholderBitmap.recycle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        running = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        running = true
        released = false
    }
}
