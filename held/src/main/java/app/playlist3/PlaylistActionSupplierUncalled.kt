package app.playlist3

import app.firetv.PlaybackState2
import app.firetv.request.SeekRequest

// Kind of PlaylistActionSupplier that no caller selects (callers: 2 PlaylistDetailsHandler, 3 VideoPlaylistDetailsFragment,
// 0 the playlist details fragment), moved verbatim.
private fun PlaylistActionSupplier.uncalledKinds(): Any {
        return when(kind) {
            1 -> {
                val state = payload as PlaybackState2
                SeekRequest(state.client, state.targetId, playlistId, state.handler, state.dispatcher, null, null)
            }
            else -> Unit
        }
}
