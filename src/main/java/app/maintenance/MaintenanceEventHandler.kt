/*
 * Handles a maintenance-screen event chosen by kind and ignores its argument. Kind 0 asks the
 * activity's maintenance manager to check again, and any other kind leaves for the navigation
 * screen.
 */
package app.maintenance

import android.content.Intent
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.navigation.NavigationActivity

class MaintenanceEventHandler(
    val activity: MaintenanceActivity,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> with(activity) {
            maintenanceManager.checkForMaintenance()
        }
        else -> with(activity) {
            finish()
            startActivity(Intent(this, NavigationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }
}
