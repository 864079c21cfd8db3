/*
 * Builds a cold flow that writes the new name into state and then emits once, each time it is
 * collected.
 */
package evbevia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun NameValdeDexViewModel.submitPlaylistName(nameChangeSource: PlaylistNameChanged): Flow<Unit> =
    flow {
        setState { copy(playlistName = nameChangeSource.playlistName) }
        emit(Unit)
    }
