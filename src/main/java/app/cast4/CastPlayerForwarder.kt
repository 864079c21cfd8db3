/*
 * Wraps a CastPlayer in a ForwardingPlayer and passes every call it does not override on to the
 * cast player. Overridden getters return constants: no video size, ads, error or loading, default
 * audio and track settings, and the main looper. Overridden setters and surface calls do nothing,
 * so reads never reflect earlier writes through this wrapper.
 */
package app.cast4

import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.cast.CastPlayer
import androidx.media3.common.AudioAttributes
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup

/**
 * Forwards player calls to the cast player. Calls the cast player cannot serve
 * are ignored or answered with fixed default values.
 */
class CastPlayerForwarder(private val castPlayer: CastPlayer) : ForwardingPlayer(castPlayer) {

    /**
     * Always VideoSize.UNKNOWN, whatever the cast stream is, because the surface calls below are
     * dropped.
     */
    override fun getVideoSize(): VideoSize = VideoSize.UNKNOWN

    override fun getAudioAttributes(): AudioAttributes = AudioAttributes.DEFAULT

    override fun getPlaylistMetadata(): MediaMetadata = MediaMetadata.EMPTY

    override fun getTrackSelectionParameters(): TrackSelectionParameters = TrackSelectionParameters.DEFAULT

    override fun getCurrentCues(): CueGroup = CueGroup.EMPTY_TIME_ZERO

    override fun canAdvertiseSession(): Boolean = true

    /**
     * Always the main looper, so callers that post to the application looper run on the main
     * thread.
     */
    override fun getApplicationLooper(): Looper = Looper.getMainLooper()

    override fun getPlayerError(): PlaybackException? = null

    /**
     * Fixed at 1.0f; a value passed to setVolume is ignored.
     */
    override fun getVolume(): Float = 1.0f

    /**
     * Always reports 3000 ms (3 seconds), whatever value the cast player itself holds.
     */
    override fun getMaxSeekToPreviousPosition(): Long = 3000L

    /**
     * -1 means no ad group is playing, which matches isPlayingAd returning false.
     */
    override fun getCurrentAdGroupIndex(): Int = -1

    override fun getCurrentAdIndexInAdGroup(): Int = -1

    /**
     * Device volume reads 0 and isDeviceMuted reads false, and the device-volume setters below do
     * nothing, so these values never change.
     */
    override fun getDeviceVolume(): Int = 0

    override fun getPlaybackSuppressionReason(): Int = 0

    override fun isPlayingAd(): Boolean = false

    override fun isDeviceMuted(): Boolean = false

    override fun isLoading(): Boolean = false

    override fun getShuffleModeEnabled(): Boolean = false

    /**
     * The request is dropped while getShuffleModeEnabled always reports false, so toggling shuffle
     * has no visible effect.
     */
    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
    }

    /**
     * Not passed on to the cast player.
     */
    override fun prepare() {
    }

    override fun setVolume(volume: Float) {
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
    }

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
    }

    override fun increaseDeviceVolume(flags: Int) {
    }

    override fun decreaseDeviceVolume(flags: Int) {
    }

    override fun setDeviceMuted(muted: Boolean, flags: Int) {
    }

    /**
     * Both the deprecated overloads and the flag-taking overloads above are no-ops, so neither
     * reaches the cast player.
     */
    @Deprecated("Deprecated in Player")
    override fun setDeviceVolume(volume: Int) {
    }

    @Deprecated("Deprecated in Player")
    override fun increaseDeviceVolume() {
    }

    @Deprecated("Deprecated in Player")
    override fun decreaseDeviceVolume() {
    }

    @Deprecated("Deprecated in Player")
    override fun setDeviceMuted(muted: Boolean) {
    }

    /**
     * Every surface and view call is ignored, so video output is never attached through this
     * wrapper.
     */
    override fun clearVideoSurface() {
    }

    override fun setVideoSurface(surface: Surface?) {
    }

    override fun clearVideoSurface(surface: Surface?) {
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
    }

    override fun setVideoTextureView(textureView: TextureView?) {
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
    }
}
