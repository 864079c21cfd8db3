package app.zumba.providers

import com.qualarel.zumba.api.model.PlaylistWithVideosResponse

// Called by no file; moved here whole, verbatim.
internal suspend fun storePlaylistContinuation(
    keyedStore: KeyedStore,
    key: Long?,
    playlistWithVideosResponse: PlaylistWithVideosResponse?,
): Any? {
    // Key and response may both be null and are forwarded unchecked.
    return keyedStore.innerStore.savePlaylist(key, playlistWithVideosResponse)
}
