/*
 * Pairs a playback request with a FirestickState value.
 */
package app.firetv.request

import firetv.FirestickState

internal data class FirestickResponse(
    val request: PlaybackRequest,
    val playbackState: FirestickState,
)
