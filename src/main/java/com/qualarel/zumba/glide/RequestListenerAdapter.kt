/*
 * Logs failed Glide loads and otherwise changes nothing. Both callbacks return false, so Glide
 * still runs its default handling. Subclasses can override one callback and keep the other's
 * behaviour.
 */
package com.qualarel.zumba.glide

import com.qualarel.zumba.utils.LogHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

open class RequestListenerAdapter<T : Any> : RequestListener<T> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        LogHelper.logIfDebug("Glide", "Error - model: $model With exception: ${e?.message}")
        // Returning false lets Glide go on to show any error placeholder.
        return false
    }

    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }
}
