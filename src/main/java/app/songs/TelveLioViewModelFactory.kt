/*
 * Builds the AI recommendations screen's view model from dependencies injected once into the
 * factory. Each call to create wraps a new AiTelveLioViewModel store in a TelveLioViewModel, so no
 * store state is shared between screens.
 */
package app.songs

import addmusic.PlaylistAction
import ai.telvelio.AiTelveLioViewModel
import app.analytics2.AnalyticsTracker
import app.errors.ErrorManager
import app.music.list.MusicSearchStore
import app.search2.PlaylistCreateRateLimitUseCase
import app.search2.PlaylistFeedbackSaver
import com.meldetor.shared.interfaces.MusicItem
import music.MusicPlaylistUpdaterFactory

/**
 * Injected into MetronomeFragment; builds the AI song recommendations screen's view model for the
 * playlist action and the recommendations the loader found.
 */
class TelveLioViewModelFactory(
    private val updateMusicPlaylistUseCaseFactory: MusicPlaylistUpdaterFactory,
    private val isCloseToAiRateLimitUseCase: PlaylistCreateRateLimitUseCase,
    private val markPlaylistForAiFeedbackUseCase: PlaylistFeedbackSaver,
    private val musicAdapterItemInteractor: MusicSearchStore,
    private val analytics: AnalyticsTracker,
) {
    /**
     * Every call makes its own ErrorManager, so errors never reach another screen. The same
     * playlistAction goes to the store and to the wrapper, whose confirm writes the playlist and
     * marks it for feedback by that action's playlistId.
     */
    fun create(playlistAction: PlaylistAction, recommendations: List<MusicItem>, showCustomization: Boolean): TelveLioViewModel =
        TelveLioViewModel(
            AiTelveLioViewModel(
                playlistAction,
                recommendations,
                showCustomization,
                updateMusicPlaylistUseCaseFactory,
                isCloseToAiRateLimitUseCase,
                markPlaylistForAiFeedbackUseCase,
                musicAdapterItemInteractor,
                analytics,
                ErrorManager(),
            ),
            playlistAction,
        )
}
