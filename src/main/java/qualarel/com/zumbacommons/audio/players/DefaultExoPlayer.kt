/*
 * Adapts an ExoPlayer instance to the Player contract by forwarding transport calls and reading
 * state directly from it. Volume and speed setters, type, events and errors are left to
 * subclasses. Playing is mapped to playWhenReady, so isPlaying is true while the player is
 * buffering.
 */
package qualarel.com.zumbacommons.audio.players

import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.utils.mapToCommonState

abstract class DefaultExoPlayer(val player: com.google.android.exoplayer2.Player) : DefaultPlayer() {

    /**
     * ExoPlayer reports an unknown duration as a negative value, so it is clamped to 0.
     */
    override val durationMs: Long
        get() = if (player.duration < 0L) 0L else player.duration

    override val currentPositionMs: Long
        get() = player.currentPosition

    override val isPlaying: Boolean
        get() = player.playWhenReady

    override val speed: Float
        get() = player.playbackParameters.speed

    override fun play() {
        player.playWhenReady = true
    }

    override fun pause() {
        player.playWhenReady = false
    }

    override fun togglePlayback() {
        player.playWhenReady = !player.playWhenReady
    }

    override fun stop() {
        player.stop()
    }

    override fun seekTo(position: Long) {
        player.seekTo(position)
    }

    override fun playbackState(): PlaybackState = player.mapToCommonState()

    /**
     * Reapplies the loaded track's speed to the player.
     */
    override fun onTrackLoaded(audioTrack: AudioTrack) {
        setPlaybackSpeed(audioTrack.speed)
    }

}
