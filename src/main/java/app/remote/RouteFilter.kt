package app.remote

import app.factory2.VideoSession
import mediasession.AudioMediaSession

/**
 * RemoteRoutes' per-variant route steps. Kind 0: a selected route counts for [type] when the current
 * media session is of that variant; kind 1: records [type] as the selected one; kind 2: an unselect
 * counts for [type] while it is the selected one.
 */
class RouteFilter(val routes: RemoteRoutes, val type: SpecialVariant, val kind: Int) : (Any?) -> Unit {
    fun test(value: Any?): Boolean = when (kind) {
        0 -> when (routes.mediaSessionHolder.session) {
            is AudioMediaSession -> SpecialVariant.AUDIO
            is VideoSession -> SpecialVariant.VIDEO
            else -> null
        } == type
        else -> routes.selectedType == type
    }

    override fun invoke(value: Any?) {
        routes.selectedType = type
    }
}
