/*
 * Captures a view's pixels into a bitmap and writes them as a JPEG at quality 80 to a file path
 * obtained from FileHelper. On API 26 and up, PixelCopy copies the view's region of its window
 * asynchronously and reports to a Handler on the calling thread. Older versions read the view's
 * drawing cache synchronously. In both cases the write happens inside the callback.
 */
package com.qualarel.zumba.utils

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import java.io.File
import javax.inject.Inject
import okio.buffer
import okio.sink

class ScreenshotUtils @Inject constructor(private val helper: FileHelper) {

    fun takeScreenshot(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getScreenshotFromViewOreoAndNewer(view) { bitmap -> writeBitmapToFile(bitmap) } else legacyScreenshotTaking(view) { bitmap -> writeBitmapToFile(bitmap) }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun getScreenshotFromViewOreoAndNewer(view: View, callback: (Bitmap) -> Unit) {
        // The bitmap has the view's own size, so a view with zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // The rectangle is the view's bounds in window coordinates; for example, a 200x50 view at
        // (0,100) gives Rect(0,100,200,150). The view's context must be an Activity, and a null
        // window returns without capturing anything.
        PixelCopy.request((view.context as Activity).window ?: return, Rect(location[0], location[1], location[0] + view.width, location[1] + view.height), bitmap, {
            // On any result other than SUCCESS the callback is skipped and no file is written.
            if (it == PixelCopy.SUCCESS) {
                return@request callback(bitmap)
            }
        }, Handler())
    }

    private fun legacyScreenshotTaking(view: View, callback: (Bitmap) -> Unit) {
        // The cache is enabled only around the capture, and the callback runs before
        // destroyDrawingCache because the cached bitmap is released afterwards.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(false)
        val bitmap = view.getDrawingCache(false)
        callback(bitmap)
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = false
    }

    private fun writeBitmapToFile(sourceBitmap: Bitmap) {
        val bitmap = Bitmap.createBitmap(sourceBitmap)
        // use closes the buffered sink after compress, which flushes the JPEG bytes to the file.
        lastScreenshotPath().sink().buffer().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it.outputStream())
        }
        bitmap.recycle()
    }

    /**
     * Each call asks the helper to create the screenshot file and return its path.
     */
    fun lastScreenshotPath() = File(helper.createFileForScreenshotReturnPath())

}
