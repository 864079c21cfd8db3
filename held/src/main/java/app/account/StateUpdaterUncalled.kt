/*
 * Copies a state with the flag. Kind 0 sets isSubscriptionPremium on SettingsState, and any other
 * kind sets isDashboardProfile on AddMusicState.
 */
package app.account

import addmusic.AddMusicState

class StateUpdater(
    val flag: Boolean,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(state: Any): Any = when (kind) {
        0 -> (state as SettingsState).copy(isSubscriptionPremium = flag)
        else -> (state as AddMusicState).copy(isDashboardProfile = flag)
    }
}
