/*
 * Pairs a position with a playback direction as one immutable value.
 */
package qualarel.com.zumbacommons.audio

data class PositionAndDirection(val position: Int, val playbackDirection: PlaybackDirection)
