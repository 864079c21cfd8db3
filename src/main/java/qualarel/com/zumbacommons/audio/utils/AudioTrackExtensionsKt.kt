/*
 * Finds the index of the first track in this list whose id matches, and throws
 * IllegalStateException instead of returning -1 when no track matches.
 */
package qualarel.com.zumbacommons.audio.utils

import qualarel.com.zumbacommons.audio.model.AudioTrack

internal fun List<AudioTrack>.getTrackPosition(trackId: String): Int {
    val trackPosition = indexOfFirst { it.id == trackId }
    if (trackPosition == -1) {
        throw IllegalStateException("Could not find position for trackId: $trackId audio track size: $size")
    }
    return trackPosition
}
