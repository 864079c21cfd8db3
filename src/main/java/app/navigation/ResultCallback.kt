package app.navigation

import androidx.navigation.NavHostController
import app.filters.RhythmOption
import app.metronome.Loader
import app.metronome.MetronomeFragment
import app.metronome.RouteArguments

/**
 * The customize route applied a BPM and rhythm ([kind] 19): the graph starts over at the loader,
 * which fetches recommendations for them.
 */
class ResultCallback(
    private val kind: Int,
    private val navController: NavHostController,
    private val screen: MetronomeFragment,
) : (Any?, Any?) -> Unit {
    override fun invoke(bpm: Any?, rhythm: Any?) {
        navController.navigate(Loader.INSTANCE) { popUpTo(navController.graph.id) { inclusive = true } }
        RouteArguments.writeChoices(screen, navController.currentBackStackEntry, bpm, rhythm as RhythmOption?)
    }
}
