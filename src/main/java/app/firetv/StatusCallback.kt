package app.firetv

import android.os.Bundle
import androidx.mediarouter.media.MediaItemStatus
import androidx.mediarouter.media.MediaSessionStatus

/**
 * Receives a Fire TV remote playback session's status (data, session id, session status) on the main
 * thread: a request's session callback hands its result on through it (app.routes.RouteCallbackHolder's
 * onRouteEvent, PendingTask kind 9).
 */
typealias StatusCallback = (Bundle?, String?, MediaSessionStatus?) -> Unit

/**
 * Receives a Fire TV remote playback item's status: data, session id, session status, item id and item
 * status (the play, seek and status requests' item listener).
 */
typealias ItemStatusListener = (Bundle?, String?, MediaSessionStatus?, String?, MediaItemStatus?) -> Any?
