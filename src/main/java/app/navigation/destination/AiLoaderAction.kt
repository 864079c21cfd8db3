package app.navigation.destination

import app.effects.PlaylistAction
import app.navigation.FragmentArguments

/**
 * Destination arguments; two instances are equal exactly when their actions are equal.
 */
data class AiLoaderAction(val action: PlaylistAction) : FragmentArguments() {
    // String form uses the short destination name
    override fun toString(): String = "AiLoader(action=$action)"
}
