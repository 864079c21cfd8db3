/*
 * Pairs a track index with the reason playback moved there.
 */
package app.player2

import qualarel.com.zumbacommons.audio.PlaybackDirection as PlaybackChangeReason

data class PositionAndDirection(val position: Int, val playbackDirection: PlaybackChangeReason)
