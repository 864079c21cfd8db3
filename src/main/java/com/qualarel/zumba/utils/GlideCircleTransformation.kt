/*
 * Glide transformation that crops the centred square of a bitmap and paints it as an antialiased
 * circle, ignoring the requested output size.
 */
package com.qualarel.zumba.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class GlideCircleTransformation : BitmapTransformation() {

    companion object {
        private const val ID = "com.qualarel.zumba.GlideCircleTransformation"
        private val BYTES_ID: ByteArray = ID.toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * The cache key is constant, so every instance shares cached results, which matches equals and
     * hashCode treating all instances as equal.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(BYTES_ID)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return circleCrop(pool, toTransform)
    }

    private fun circleCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null

        // The side is the shorter edge, centred on the longer one, so a 300x200 source gives size
        // 200, x = 50 and y = 0.
        val size = Math.min(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)

        // ARGB_4444 keeps an alpha channel for the corners outside the circle, and the pool is
        // asked first so a bitmap can be reused before a new one is allocated.
        var result: Bitmap? = pool.get(size, size, Bitmap.Config.ARGB_4444)
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444)
        }

        val canvas = Canvas(result!!)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        return result
    }

    override fun equals(other: Any?): Boolean = other is GlideCircleTransformation

    override fun hashCode(): Int = ID.hashCode()

}
