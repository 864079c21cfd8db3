/*
 * A controller dialog fragment that picks its dynamic controller dialog from the device type of
 * the selected media route.
 */
package app.routedialog

import android.content.Context
import androidx.mediarouter.app.MediaRouteDynamicControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import app.remote.CastDeviceType
import app.ui3.UiViewHelpers as UiHelpers
import androidx.mediarouter.media.MediaRouter

class RouteDialogFactory : MediaRouteControllerDialogFragment() {
    /**
     * Uses AudioSession only when the current route is a FIRE_STICK; any other route gets the
     * default MediaRouteDynamicControllerDialog.
     */
    override fun onCreateDynamicControllerDialog(context: Context): MediaRouteDynamicControllerDialog {
        MediaRouter.getInstance(context)
        val route = MediaRouter.getInstance(context).selectedRoute
        // Only the FIRE_STICK type gets the custom dialog; every other result of
        // getCastDeviceType, null included, falls through to the stock dialog.
        return if (UiHelpers.getCastDeviceType(route) == CastDeviceType.FIRE_STICK) {
            FireTvControllerDialog(context)
        } else {
            MediaRouteDynamicControllerDialog(context)
        }
    }
}
