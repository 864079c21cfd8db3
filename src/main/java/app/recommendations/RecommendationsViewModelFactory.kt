package app.recommendations

import addmusic.PlaylistAction
import app.ai.ValdeDexViewModel
import app.errors.ErrorManager
import app.filters.Bpm
import app.filters.RhythmOption
import app.search2.ValdeDexSearcher
import app.wrapper.DelayUseCase

/**
 * Injected into MetronomeFragment; builds the loader's view model for the playlist action and the
 * BPM and rhythm picked on the customize screen (null when none was picked).
 */
class RecommendationsViewModelFactory(
    private val searcher: ValdeDexSearcher,
    private val delayUseCase: DelayUseCase,
) {
    fun create(playlistAction: PlaylistAction, bpm: Bpm?, rhythm: RhythmOption?): RecommendationsViewModel =
        // A new ErrorManager for each view model, so its errors go only to this screen.
        RecommendationsViewModel(ValdeDexViewModel(playlistAction, bpm, rhythm, searcher, delayUseCase, ErrorManager()))
}
