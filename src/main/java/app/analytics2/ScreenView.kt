package app.analytics2

import android.app.Activity
import app.tracking.TrackerType

/**
 * One screen view to report: the activity showing it (null if none), the screen, and the
 * trackers that receive it. By default a screen view goes to Firebase and Mixpanel.
 */
class ScreenView(
    val activity: Activity?,
    val action: AnalyticsAction,
    val trackers: Set<TrackerType> = setOf(TrackerType.Firebase, TrackerType.Mixpanel)
) {
    val screenName: String get() = action.getScreenName()

    override fun toString(): String = "ScreenView(screen=$screenName, trackers=$trackers)"
}
