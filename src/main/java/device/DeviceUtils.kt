package device

import android.content.Context
import android.content.res.Configuration

/** Device state the video player screen asks about. */
object DeviceUtils {
    /** Whether [context]'s current configuration is landscape. */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
