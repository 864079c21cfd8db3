/*
 * Toggles the maintenance activity's progress view and returns its input unchanged: kind 0 shows
 * the view, and any other kind hides it.
 */
package app.maintenance

import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.view.maintenance.MaintenanceActivity

class MaintenanceProgressHandler(
    val activity: MaintenanceActivity,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> p1.also {
            UiHelpers.show(activity.binding.progress, 3, false)
        }
        else -> p1.also {
            UiHelpers.hide(activity.binding.progress, 4, false)
        }
    }
}
