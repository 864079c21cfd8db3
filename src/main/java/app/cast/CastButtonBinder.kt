/*
 * Wires the primary and the optional secondary Cast button to one route selector and one dialog
 * factory when a cast context exists, then sets castEnabled on both buttons from that same check.
 * Without a context, the selector and factory are left as they were and both buttons are only
 * disabled.
 */
package app.cast

import com.qualarel.zumba.preferences.UserPreferences
import app.remote.RemoteRoutes
import cast.session.CastSessionRepository
import com.qualarel.zumba.cast.view.CustomCastButton

/**
 * Configures Cast buttons with route selector and dialog factory.
 * Enables the buttons only when a cast context is available.
 */
object CastButtonBinder {
    fun setupCastButtons(
        cast: CastSessionRepository,
        remoteManager: RemoteRoutes,
        userPreferences: UserPreferences,
        castButton: CustomCastButton,
        secondaryCastButton: CustomCastButton?
    ) {
        val castEnabled = cast.castContext != null
        if (castEnabled) {
            val routeSelector = remoteManager.routeSelector
            castButton.routeSelector = routeSelector
            secondaryCastButton?.routeSelector = routeSelector

            // One factory, built with the primary button's context, is shared by both buttons.
            val dialogFactory = CastDialogFactory(castButton.context, userPreferences)
            castButton.dialogFactory = dialogFactory
            secondaryCastButton?.dialogFactory = dialogFactory
        }
        castButton.castEnabled = castEnabled
        secondaryCastButton?.castEnabled = castEnabled
    }
}
