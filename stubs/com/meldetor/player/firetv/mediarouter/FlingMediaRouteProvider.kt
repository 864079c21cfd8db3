package com.meldetor.player.firetv.mediarouter

import android.content.Context
import androidx.mediarouter.media.MediaRouteProvider

/**
 * Stand-in for the Fire TV (fling) media route provider, whose library no registry serves: it
 * discovers no devices, so it publishes no routes and reports no errors.
 */
class FlingMediaRouteProvider(
    context: Context,
    val logger: Any?,
    val errorListener: (Throwable) -> Unit
) : MediaRouteProvider(context)
