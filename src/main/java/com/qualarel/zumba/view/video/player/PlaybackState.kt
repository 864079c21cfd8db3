package com.qualarel.zumba.view.video.player

/**
 * Class representing a video snapshot
 */
data class PlaybackState(val isPlaying: Boolean,
                         val currentPosition: Int,
                         val bufferedPosition: Int)
