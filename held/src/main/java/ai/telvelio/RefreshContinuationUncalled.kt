/*
 * Sends the current action and items to the playlist update use case. Origin is CUSTOMIZE in
 * customization mode and AI otherwise. On success it marks the playlist for AI feedback and counts
 * the update. On failure it reports a UI error.
 */
package ai.telvelio

import app.either.Left
import app.either.Success
import app.search2.PlaylistActionParam
import app.search2.PlaylistFeedbackKey
import app.search2.PlaylistOrigin
import playlist2.toPlaylistResult

internal suspend fun AiTelveLioViewModel.refreshLambda() {
    val playlistAction = PlaylistActionParam(
        action = _action,
        items = _items.value,
        origin = if (_isCustomization) PlaylistOrigin.CUSTOMIZE else PlaylistOrigin.AI
    )
    when (val result = updateMusicPlaylistUseCase(playlistAction)) {
        is Success -> {
            val (playlistId, action) = _action
            markPlaylistForAiFeedbackUseCase(PlaylistFeedbackKey(playlistId, action.toPlaylistResult()))
            // Each success adds one, so an updatesCount of 2 becomes 3.
            transformState { it.copy(updatesCount = it.updatesCount + 1) }
        }

        is Left -> errorManager.handle(result.value.toUiError())
    }
}
