package app.camera

import androidx.media3.common.Player

/**
 * Keeps the video that [owner] plays as the camera in step with the challenge video's player:
 * it plays while that player plays and pauses with it.
 */
class AnimatedFragment(val owner: ChallengeCameraView) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        owner.player.playWhenReady = isPlaying
    }
}
