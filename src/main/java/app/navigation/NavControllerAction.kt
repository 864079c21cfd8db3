package app.navigation

import androidx.navigation.NavHostController
import app.metronome.CustomizeAiRecommendedSongs
import app.metronome.EmptyTelveLio
import app.metronome.Loader

/**
 * Moves between the routes of MetronomeFragment's graph ([kind] 2: the loader found nothing, open
 * the empty route in its place; 3: back from the customize route; 4: customize from the empty
 * route; 5: try again from the empty route).
 */
class NavControllerAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val current = navController.currentBackStackEntry?.destination?.id
        when (kind) {
            2 -> navController.navigate(EmptyTelveLio.INSTANCE) { if (current != null) popUpTo(current) { inclusive = true } }
            3 -> navController.popBackStack()
            4 -> navController.navigate(CustomizeAiRecommendedSongs.INSTANCE)
            else -> navController.navigate(Loader.INSTANCE) { if (current != null) popUpTo(current) { inclusive = true } }
        }
    }
}
