package app.metronome

import androidx.navigation.NavHostController

/**
 * Closing of a route of MetronomeFragment's graph ([kind] 0: the loader after an error, 1: the AI
 * song recommendations screen). With an earlier route on the stack the loader goes back to it;
 * otherwise the whole screen is dismissed.
 */
class ScreenNavigation(
    private val screen: MetronomeFragment,
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0 && navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            screen.dismissHost()
        }
    }
}
