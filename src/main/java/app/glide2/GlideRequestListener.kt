/*
 * Observes Glide drawable loads without consuming either outcome. Both callbacks return false, so
 * Glide itself delivers the resource or the failure to the target. On failure it only builds a
 * text from the model and the exception message.
 */
package app.glide2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import config.DebugFlags

class GlideRequestListener : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // `e` may be null. The safe call then puts "null" into the text instead of throwing.
        val bigText = "Error - model: $model With exception: ${e?.message}"
        // Debug-only logging; nothing is emitted in this build.
        DebugFlags.enabled
        // false lets Glide go on to the error placeholder.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Returning false leaves Glide to set the resource on the target as usual.
        return false
    }
}
