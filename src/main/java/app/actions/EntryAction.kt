package app.actions

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.metronome.CustomizeAiRecommendedSongs
import app.metronome.MetronomeFragment
import app.metronome.RouteArguments

/**
 * "Customize" on the AI song recommendations route ([kind] 6): opens the customize route, which
 * starts from the BPM and rhythm the recommendations were made for.
 */
class EntryAction(
    private val navController: NavHostController,
    private val screen: MetronomeFragment,
    private val entry: NavBackStackEntry,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val bpm = MetronomeFragment.readBpm(screen, entry)
        val rhythm = MetronomeFragment.readRhythm(screen, entry)
        navController.navigate(CustomizeAiRecommendedSongs.INSTANCE)
        RouteArguments.writeChoices(screen, navController.currentBackStackEntry, bpm, rhythm)
    }
}
