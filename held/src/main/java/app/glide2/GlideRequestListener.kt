package app.glide2

import app.datasource.DataSourceType
import app.debug.DebugFlags
import app.request.LoadListener
import app.target.LoadTarget
import com.bumptech.glide.load.engine.GlideException

class GlideRequestListener : LoadListener {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: LoadTarget,
    ) {
        // e may be null; the safe call then puts "null" in the text instead of throwing.
        val bigText = "Error - model: $model With exception: ${e?.message}"
        // Debug-only logging; nothing is emitted in this build.
        DebugFlags.enabled
    }

    /**
     * Success needs no handling.
     */
    override fun onResourceReady(
        resource: Any,
        model: Any,
        dataSource: DataSourceType,
    ) {
    }
}
