package app.crash2

import app.response.ResponseCategory
import app.ui.playlist.PlaylistUiUtils
import reporting.CrashReporter
import sdk.AppContextHolder
import sdk.SdkInitState
import java.util.Collections
import java.util.WeakHashMap

object ErrorTracker {

    var enabled = false

    /**
     * Weak keys let tracked objects be garbage-collected; entries then drop out.
     */
    val trackedObjects =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun reportError(obj: Any, throwable: Throwable) {
        if (!enabled) return

        trackedObjects.add(obj)

        val holder = AppContextHolder
        // Before SDK init the object is tracked but nothing is reported.
        if (SdkInitState.isInitialized) {
            PlaylistUiUtils.recordFeatureUsage(throwable)

            CrashReporter.report(throwable, ResponseCategory.CrashShield)
                .send()
        }
    }

    fun isTracked(obj: Any): Boolean {
        return trackedObjects.contains(obj)
    }
}
