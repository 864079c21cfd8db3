/*
 * Adds lookups to PlayerMedia that convert between track ids and positions in its audio track
 * list. Each lookup throws IllegalStateException when the id or position is missing.
 */
package qualarel.com.zumbacommons.audio.utils

import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.model.PlayerMedia

/**
 * Returns a copy with only the initial track id changed.
 */
fun PlayerMedia.withUpdatedInitTrackId(initTrackId: String) = copy(initTrackId = initTrackId)

internal fun PlayerMedia.getTrackPosition(trackId: String): Int {
    val indexOfFirst = audioTracks.indexOfFirst { it.id == trackId }
    if (indexOfFirst == -1) {
        throw IllegalStateException("Could not find position for trackId: $trackId audio track size: ${audioTracks.size}")
    }
    return indexOfFirst
}

internal fun PlayerMedia.getInitTrackPosition(): Int {
    return getTrackPosition(initTrackId)
}

internal fun PlayerMedia.getTrackIdForPosition(position: Int): String {
    // getOrNull makes negative or too-large positions throw IllegalStateException rather than
    // IndexOutOfBoundsException.
    return audioTracks.getOrNull(position)?.id
        ?: throw IllegalStateException("Could not find track for position: $position")
}

internal fun PlayerMedia.initialTrack(): AudioTrack {
    // Throws if initTrackId is not among the audio tracks.
    val trackPosition = getTrackPosition(initTrackId)
    return audioTracks[trackPosition]
}
