package ui

import android.app.Activity
import android.view.WindowManager

/** Window settings shared by the form screens. */
object ActivityConfigurator {

    /** Resizes the content when the keyboard opens, so focused fields and buttons stay visible. */
    @JvmStatic
    fun configure(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
