/*
 * Sends the playlist id, the added videos, the action and the video id to the update use case;
 * success ends searching and marks the playlist saved, and the left branch forwards a UI error.
 */
package app.effects

import app.search2.VideoActionParam

class SearchSubmitCoroutine(
    private val viewModel: AddVideoViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.updatePlaylistUseCase.addVideos(VideoActionParam(viewModel.playlistId, viewModel.state.value.addedVideos, viewModel.action, viewModel.videoId))
            .onSuccess { viewModel.transformState { copy(isSearching = false, playlistSaved = true) }
            }
            .onLeft { viewModel.errorManager.forward(it.toUiError()) }
    }
}
