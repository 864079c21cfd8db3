package app.player2

/**
 * position indexes audioTracks, so under shuffle it follows the shuffled order.
 */
data class PositionAndDirection(val position: Int, val playbackDirection: PlaybackChangeReason)
