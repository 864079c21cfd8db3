package evbevia

import app.search2.PlaylistParams
import kotlinx.coroutines.CancellationException
import ui.error.UiError

/**
 * Creates the AI playlist for the picked theme and duration with the typed name (a blank name
 * sends none, so the server names it). On success the name dialog closes and OnConfirmNameDialog
 * tells the screen the name was accepted; a failure goes to errorManager and the dialog stays open.
 */
internal suspend fun NameValdeDexViewModel.createNamedPlaylist() {
    val playlistName = state.value.playlistName.takeIf { it.isNotBlank() }
    try {
        mapProgress { createValdeDexUseCase.createPlaylist(PlaylistParams(themeId, durationId, playlistName)) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorManager.forwardSuspend(UiError(e, 3000L))
        return
    }
    analytics.trackSetPlaylistName(playlistName, true)
    setState { copy(isNameDialogVisible = false) }
    sendEffect { OnConfirmNameDialog }
}
