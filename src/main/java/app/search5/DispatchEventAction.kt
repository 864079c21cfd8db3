/*
 * Handles a ClearEvent by replacing the store's state with PlaylistMapper(11)'s result; the cast
 * throws if that result isn't an AllMusicState.
 */
package app.search5

import app.playback2.PlaylistMapper
import app.sections.ClearEvent

internal class DispatchEventAction(private val viewModel: MusicSearchStore) : suspend (ClearEvent) -> Unit {
    override suspend fun invoke(event: ClearEvent) {
        viewModel.updateState { PlaylistMapper(11)(it) as AllMusicState }
    }
}
