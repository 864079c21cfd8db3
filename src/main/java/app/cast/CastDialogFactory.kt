/*
 * Supplies the media-route dialogs for the Cast buttons. The chooser dialog becomes the custom
 * RouteChooserDialogFragment only when the battery-optimization prompt is due, and the controller
 * dialog always comes from RouteDialogFactory.
 */
package app.cast

import android.content.Context
import android.os.PowerManager
import androidx.core.content.getSystemService
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory
import com.qualarel.zumba.preferences.UserPreferences
import app.routedialog.RouteChooserDialogFragment
import app.routedialog.RouteDialogFactory

class CastDialogFactory(
    private val context: Context,
    private val userPreferences: UserPreferences
) : MediaRouteDialogFactory() {

    /**
     * Looked up once at construction. When it is null, the custom chooser is never picked.
     */
    private val powerManager: PowerManager? = context.getSystemService()

    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment {
        // The preferences object must be a UserPreferences2, or this cast throws
        // ClassCastException. A null powerManager makes the comparison false, which selects the
        // stock chooser.
        return if ((userPreferences as app.preferences.UserPreferences2).shouldShowBatteryOptimizationDialog &&
            powerManager?.isIgnoringBatteryOptimizations(context.packageName) == false
        ) {
            RouteChooserDialogFragment()
        } else {
            MediaRouteChooserDialogFragment()
        }
    }

    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
        return RouteDialogFactory()
    }
}
