package app.entry

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.metronome.MetronomeFragment
import app.metronome.TelveLio
import app.metronome.RouteArguments

/**
 * The loader found recommendations ([kind] 14): opens the AI song recommendations route in its
 * place, handing on the list, the loader's BPM and rhythm, and whether they were customized.
 */
class EntryCallback(
    private val navController: NavHostController,
    private val screen: MetronomeFragment,
    private val entry: NavBackStackEntry,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(recommendations: Any?) {
        val bpm = MetronomeFragment.readBpm(screen, entry)
        val rhythm = MetronomeFragment.readRhythm(screen, entry)
        val loaderRoute = entry.destination.id
        navController.navigate(TelveLio.INSTANCE) { popUpTo(loaderRoute) { inclusive = true } }
        val opened = navController.currentBackStackEntry ?: return
        opened.savedStateHandle[RouteArguments.KEY_RECOMMENDATIONS] = ArrayList(recommendations as List<*>)
        opened.savedStateHandle[RouteArguments.KEY_CUSTOMIZATION_APPLIED] = bpm != null || rhythm != null
        RouteArguments.writeChoices(screen, opened, bpm, rhythm)
    }
}
