package app.firetv.request

/**
 * Pairs a request with the playback state it produced.
 */
internal data class FirestickResponse(
    val request: PlaybackRequest,
    val playbackState: PlaybackState,
)
