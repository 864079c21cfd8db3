package app.songs

import addmusic.PlaylistAction
import ai.telvelio.AiTelveLioEvent
import ai.telvelio.AiTelveLioState
import ai.telvelio.AiTelveLioViewModel
import androidx.lifecycle.viewModelScope
import app.either.Left
import app.search2.PlaylistActionParam
import app.search2.PlaylistFeedbackKey
import playlist2.toPlaylistResult
import app.ui.viewmodel.ContainerViewModel
import kotlinx.coroutines.launch
import ui.error.UiError

/**
 * The AI song recommendations screen's view model: the container over [AiTelveLioViewModel]'s
 * store, for the fragment's [playlistAction].
 */
class TelveLioViewModel(
    store: AiTelveLioViewModel,
    private val playlistAction: PlaylistAction,
) : ContainerViewModel<AiTelveLioState, AiTelveLioEvent, AiTelveLioViewModel>(store) {
    val store: AiTelveLioViewModel get() = container

    /**
     * "Done": the recommended songs go into the playlist through the store's playlist updater (in
     * place of the song being replaced, or added), with the loading flag up meanwhile. Once the playlist is
     * written it is marked for AI feedback and [onDone] runs; a failure is shown as the screen's error instead.
     */
    fun confirm(onDone: () -> Unit) {
        viewModelScope.launch {
            val items = store.state.value.items
            val outcome = store.mapProgress {
                store.updateMusicPlaylistUseCase.updatePlaylist(PlaylistActionParam(playlistAction, items, null))
            }
            if (outcome is Left<*>) {
                store.errorManager.forwardSuspend(UiError(outcome.value, 3000L))
            } else {
                // The playlist now holds AI songs: it asks for the user's feedback when next opened.
                store.markPlaylistForAiFeedbackUseCase.execute(PlaylistFeedbackKey(playlistAction.playlistId, playlistAction.action.toPlaylistResult()))
                onDone()
            }
        }
    }
}
