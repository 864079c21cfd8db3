package screen

import android.app.Activity

/** What a screen does once it has handed a navigation request on. */
object ScreenActions {
    /** Runs [action] for [activity] after its navigation request was made (the request is queued first). */
    @JvmStatic
    fun afterNavigation(activity: Activity, action: () -> Unit) {
        if (!activity.isFinishing) action()
    }
}
