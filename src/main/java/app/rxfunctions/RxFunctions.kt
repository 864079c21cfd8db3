package app.rxfunctions

import app.remote.CastDeviceType
import app.remote.RemoteRoutes
import app.remote.RouteCallback
import app.remote.RouteFilter
import rx.Emitter
import rx.functions.Func1

/**
 * Kinds 25 and 27: [target] is a RouteFilter used as a predicate. Kind 26: [target] is RemoteRoutes,
 * called with an Emitter: registers a route callback that emits the selected device types until the
 * subscriber cancels.
 */
class RxFunctions(val target: Any, val kind: Int) : Func1<Any?, Boolean> {
    override fun call(value: Any?): Boolean {
        if (kind != 26) return (target as RouteFilter).test(value)
        @Suppress("UNCHECKED_CAST")
        val emitter = value as Emitter<CastDeviceType>
        val routes = target as RemoteRoutes
        val callback = RouteCallback(emitter, 1)
        routes.mediaRouter.addCallback(routes.routeSelector, callback)
        emitter.setCancellation { routes.mediaRouter.removeCallback(callback) }
        return true
    }
}
