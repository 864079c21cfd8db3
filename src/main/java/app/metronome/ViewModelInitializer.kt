package app.metronome

import addmusic.PlaylistAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import com.meldetor.shared.interfaces.MusicItem

/**
 * Builds the view model of one route of MetronomeFragment's graph from the fragment's injected
 * factories ([kind]: 0 the recommendations loader, 1 the AI song recommendations, 2 the customize
 * screen). BPM, rhythm and recommendations come from the route's back-stack entry.
 */
class ViewModelInitializer(
    private val screen: MetronomeFragment,
    private val entry: NavBackStackEntry,
    private val kind: Int,
) : (CreationExtras) -> ViewModel {

    override fun invoke(extras: CreationExtras): ViewModel {
        val playlistAction = screen.detailsLazy.value as PlaylistAction
        val bpm = MetronomeFragment.readBpm(screen, entry)
        val rhythm = MetronomeFragment.readRhythm(screen, entry)
        return when (kind) {
            0 -> screen.recommendationsFactory.create(playlistAction, bpm, rhythm)
            1 -> {
                // Keys written by EntryCallback when the loader opened this route. A missing list
                // becomes empty and a missing flag false.
                val recommendations = entry.savedStateHandle.get<ArrayList<MusicItem>>(RouteArguments.KEY_RECOMMENDATIONS) ?: emptyList()
                val customizationApplied = entry.savedStateHandle.get<Boolean>(RouteArguments.KEY_CUSTOMIZATION_APPLIED) ?: false
                screen.telveLioFactory.create(playlistAction, recommendations, customizationApplied)
            }
            else -> screen.presenter.create(bpm, rhythm)
        }
    }

}
