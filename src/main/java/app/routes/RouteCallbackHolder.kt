package app.routes

import android.os.Bundle
import androidx.mediarouter.media.MediaSessionStatus

/**
 * A remote-playback request callback whose session result is handed on to a listener on the main
 * thread (PendingTask kind 9): data bundle, session id and session status, each possibly null.
 */
interface RouteCallbackHolder {
    val onRouteEvent: ((Bundle?, String?, MediaSessionStatus?) -> Unit)?
}
