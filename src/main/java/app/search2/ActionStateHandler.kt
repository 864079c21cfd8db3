/*
 * Runs the reset-and-retry action for terminal playlist states and ignores all other states.
 */
package app.search2

class ActionStateHandler(
    private val action: ResetAndRetryAction,
) {
    suspend operator fun invoke(value: PlaylistState) = when {
        value.terminal -> {
            action()
        }
        else -> Unit
    }
}
