package core

import android.graphics.Bitmap

/** Receives each frame bitmap a capture stream produces (the benchmark's pose-detection input). */
interface BitmapTarget {
    fun onBitmapReady(bitmap: Bitmap)
}
