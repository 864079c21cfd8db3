/*
 * Receives MediaRouter callbacks and acts on one of two targets, chosen by ordinal. With ordinal 0
 * the target is a RemoteRoutes: route changes are logged, supported selected device types go to
 * routeSelectedSubject and unselects go to routeUnselectedSubject. With another ordinal the target
 * is an Rx Observer that gets supported device types only from the three-argument onRouteSelected.
 * The remaining callbacks then just defer to the base class or do nothing.
 */
package app.remote

import androidx.mediarouter.media.MediaRouter
import app.ui3.UiViewHelpers as UiHelpers
import common.CrashlyticsLogger

class RouteCallback(
    val target: Any,
    val ordinal: Int
) : MediaRouter.Callback() {
    /**
     * Additions and removals are only logged; no stream receives them.
     */
    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
        if (ordinal == 0) {
            val logger = (target as RemoteRoutes).logger
            val message = "onRouteAdded($route)"
            (logger as CrashlyticsLogger).debug("RemoteRoutes", message)
        }
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
        if (ordinal == 0) {
            val logger = (target as RemoteRoutes).logger
            val message = "onRouteRemoved($route)"
            (logger as CrashlyticsLogger).debug("RemoteRoutes", message)
        }
    }

    override fun onRouteSelected(
        router: MediaRouter,
        selectedRoute: MediaRouter.RouteInfo,
        reason: Int,
        requestedRoute: MediaRouter.RouteInfo
    ) {
        if (ordinal == 0) {
            super.onRouteSelected(
                router,
                selectedRoute,
                reason,
                requestedRoute
            )
            val remoteRoutes = target as RemoteRoutes
            val logger = remoteRoutes.logger
            val message = "onRouteSelected($selectedRoute, $reason, $requestedRoute)"
            (logger as CrashlyticsLogger).debug("RemoteRoutes", message)
            val castDeviceType = UiHelpers.getCastDeviceType(selectedRoute)
            // UNSUPPORTED routes are logged as a warning with an exception and never emitted, so
            // routeSelectedFor subscribers only see known device types.
            if (castDeviceType != CastDeviceType.UNSUPPORTED) {
                val sentLogger = remoteRoutes.logger
                val sentMessage = "$castDeviceType sent from RemoteDeviceManager"
                (sentLogger as CrashlyticsLogger).debug("RemoteRoutes", sentMessage)
                remoteRoutes.routeSelectedSubject.onNext(castDeviceType)
            } else {
                val errorLogger = remoteRoutes.logger
                val errorMessage = "route: $selectedRoute"
                val e = UnsupportedOperationException("Selected route is not supported")
                (errorLogger as CrashlyticsLogger).warning("RemoteRoutes", errorMessage, e)
            }
            // Returning here skips the trailing super call, which this branch has already made.
            return
        }
        super.onRouteSelected(router, selectedRoute, reason, requestedRoute)
    }

    override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
        if (ordinal == 0) {
            // For ordinal 0 this overload only logs; device types reach RemoteRoutes through the
            // four-argument overload.
            super.onRouteSelected(router, route, reason)
            val logger = (target as RemoteRoutes).logger
            val message = "onRouteSelected($route)"
            (logger as CrashlyticsLogger).debug("RemoteRoutes", message)
            return
        }
        // The target must be an rx.Observer here or the cast below throws; unsupported routes are
        // dropped silently.
        val castDeviceType = UiHelpers.getCastDeviceType(route)
        if (castDeviceType != CastDeviceType.UNSUPPORTED) {
            @Suppress("UNCHECKED_CAST")
            (target as rx.Observer<CastDeviceType>).onNext(castDeviceType)
        }
    }

    override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
        if (ordinal == 0) {
            super.onRouteUnselected(router, route, reason)
            val remoteRoutes = target as RemoteRoutes
            val logger = remoteRoutes.logger
            val message = "onRouteUnselected($route)"
            (logger as CrashlyticsLogger).debug("RemoteRoutes", message)
            // Each router unselect reaches every unselect stream, including switchToMainExplore.
            remoteRoutes.routeUnselectedSubject.onNext(Unit)
            return
        }
        super.onRouteUnselected(router, route, reason)
    }
}
