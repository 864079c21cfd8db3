package app.wrapper

import android.app.Activity
import android.view.View

/**
 * Per-view toolbar state a fragment hands to its toolbar listeners: the host activity (whose
 * keyboard is hidden and whose options menu is rebuilt), the fragment's root view and the action
 * run when the toolbar's navigation icon is tapped and no custom listener is set.
 */
class ErrorFlow {
    @JvmField var activity: Activity? = null
    @JvmField var container: View? = null
    @JvmField var onHomeClickAction: Function0<*>? = null
}
