/*
 * Sets up one or two cast buttons from the device's Google Cast support, giving them the route
 * selector only when it is supported and enabling or disabling both to match.
 */
package com.qualarel.zumba.cast

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object CastViewController {
    /**
     * JvmOverloads lets Java callers leave out the landscape button.
     */
    @JvmOverloads
    @JvmStatic
    fun manageGoogleCastAvailability(googleCast: GoogleCast, castButton: CustomCastButton, castButtonLandscape: CustomCastButton? = null) {
        val isDeviceAvailable = googleCast.isGoogleCastSupportedOnDevice

        if (isDeviceAvailable) {
            castButton.routeSelector = googleCast.routeSelector
            castButtonLandscape?.routeSelector = googleCast.routeSelector
        }

        castButton.setCastEnable(isDeviceAvailable)
        castButtonLandscape?.setCastEnable(isDeviceAvailable)
    }
}
