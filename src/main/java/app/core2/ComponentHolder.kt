package app.core2

import android.content.Context
import app.analytics2.AnalyticsTracker
import qualarel.com.zumbacommons.audio.utils.Logger

/**
 * What the app-update screens need from the app graph. App publishes it at start
 * (com.bumptech.glide.cacheInstance), before any of those screens is built.
 */
class ComponentHolder(
    @JvmField val context: Context,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val logger: Logger
)
