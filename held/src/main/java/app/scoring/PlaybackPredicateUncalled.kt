/*
 * Adapts a player observer to a Long-to-Boolean function, for example the delegate of
 * TaskAdapter.test with kind 0; only the last branch looks at its time argument.
 */
package app.scoring

import androidx.media3.exoplayer.ExoPlayer

// Checks one player condition, selected by [kind].
class PlaybackPredicate(
    val playback: PosePlayerObserver,
    val kind: Int
) : (Long) -> Boolean {

    override fun invoke(firstTime: Long): Boolean {
        return when (kind) {
            0 -> (playback.player as ExoPlayer).playbackState == 4
            1 -> (playback.player as ExoPlayer).playbackState == 3
            2 -> (playback.player as ExoPlayer).F0()
            else -> (playback.player as ExoPlayer).q() || firstTime > 0L
        }
    }
}
