/*
 * On a clear event, empties every scrobble, track, artist and album list and set, search results
 * included, and drops the active search query; the query text and view flags keep their values.
 */
package app.search7

import app.search3.SearchViewModel
import app.sections.ClearEvent

suspend fun refreshRequestHandler(event: ClearEvent, viewModel: SearchViewModel) {
    // Uses empty collections, not null, unlike focusRequestHandler, which nulls mostLoudScrobbles.
    viewModel.updateState { oldState ->
        oldState.copy(
            mostLoudScrobbles = emptyList(),
            recentScrobbles = emptyList(),
            recentTracks = emptyList(),
            frequentTracks = emptyList(),
            frequentArtists = emptyList(),
            frequentAlbums = emptyList(),
            discoveryTracks = emptyList(),
            frequentTrackIds = emptySet(),
            frequentArtistNames = emptySet(),
            frequentAlbumNames = emptySet(),
            activeSearchQuery = null,
            trackResults = emptyList(),
            artistResults = emptyList(),
            albumResults = emptyList()
        )
    }
}
