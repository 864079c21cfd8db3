package app.remote

import android.os.Bundle

/**
 * A push notification's content as it reaches a screen: the message's data map, or the extras of
 * the intent the notification opened, whichever the sender filled.
 */
data class RemotePayload(
    val data: Map<String, *>? = null,
    val extras: Bundle? = null,
)
