package app.compat

import android.app.ActivityOptions
import androidx.annotation.RequiresApi

/**
 * Options for launching a PendingIntent's activity from the foreground app on Android 14 and later,
 * where a sender must opt in to starting it.
 */
object ActivityOptionsHelper {

    @JvmStatic
    @RequiresApi(34)
    fun configure(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
