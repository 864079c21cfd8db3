package app.routedialog

import android.content.Context
import androidx.mediarouter.app.MediaRouteDynamicControllerDialog as u_2
import androidx.mediarouter.app.MediaRouteControllerDialogFragment as v_2
import app.remote.CastDeviceType as CastEvent
import app.ui3.UiViewHelpers as UiHelpers
import androidx.mediarouter.media.MediaRouter

class RouteDialogFactory : v_2() {
    /**
     * Uses AudioSession only when the current route is a FIRE_STICK; any other route gets the
     * default u_2.
     */
    override fun onCreateDynamicControllerDialog(context: Context): u_2 {
        MediaRouter.getInstance(context)
        val route = MediaRouter.getInstance(context).selectedRoute
        return if (UiHelpers.getCastDeviceType(route) == CastEvent.FIRE_STICK) {
            FireTvControllerDialog(context)
        } else {
            u_2(context)
        }
    }
}
