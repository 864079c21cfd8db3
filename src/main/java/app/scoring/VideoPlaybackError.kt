/*
 * A scoring event holding a PlaybackException, possibly null. Its toString prints it as
 * VideoError.
 */
package app.scoring

import androidx.media3.common.PlaybackException

data class VideoPlaybackError(val throwable: PlaybackException?) : ScoringEvent() {

    override fun toString(): String = "VideoError(throwable=$throwable)"
}
