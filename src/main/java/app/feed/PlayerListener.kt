package app.feed

import app.injection.SoundEffectSession as PreviewPlayer
import androidx.media3.common.Player

/**
 * Player listener shared by several owners; [mode] tells which kind of object [target] is.
 */
class PlayerListener(
    val target: Any,
    val mode: Int
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (mode) {
            0 -> {}
            1 -> {
                // 4: ended, pause and go back to the start
                if (playbackState == 4) {
                    val preview = target as PreviewPlayer
                    preview.player.playWhenReady = false
                    preview.player.seekTo(0L)
                }
            }
            // The other modes' handling (a video controller's start/end events) has no caller; see PlayerListenerUncalled.
            else -> {}
        }
    }
}
