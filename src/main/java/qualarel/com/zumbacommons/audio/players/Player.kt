/*
 * Contract shared by the player backends. It offers read-only playback state, transport controls
 * and track management, and exposes track changes and errors as Rx observables. DefaultPlayer
 * implements the track handling, and DefaultExoPlayer adds ExoPlayer forwarding.
 */
package qualarel.com.zumbacommons.audio.players

import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.model.PlayerType
import qualarel.com.zumbacommons.audio.players.exo.PlayerEvents
import rx.Observable

interface Player {

    var audioTrack: AudioTrack?
    val audioTrackObservable: Observable<AudioTrack?>
    val type: PlayerType
    val isPlaying: Boolean
    val errorObservable: Observable<Throwable>
    val events: PlayerEvents
    val currentPositionMs: Long
    val durationMs: Long
    val playerVolume: Float
    val speed: Float

    /**
     * Derived only from audioTrack, so clearTrack makes it false.
     */
    val isAudioTrackLoaded: Boolean
        get() = audioTrack != null

    fun play()
    fun pause()
    fun togglePlayback()

    fun clearTrack()
    fun seekTo(position: Long)
    fun seekToStartPosition()
    fun stop()
    fun setPlayerVolume(volume: Float)
    fun setPlaybackSpeed(speed: Float)
    fun playbackState(): PlaybackState
    fun onTrackLoaded(audioTrack: AudioTrack)
    /**
     * requireFreshUrl defaults to false. DefaultPlayer emits it together with the track on its
     * loading subject.
     */
    fun loadTrack(audioTrack: AudioTrack, requireFreshUrl: Boolean = false)
    fun updateTrack(audioTrack: AudioTrack)

    /**
     * Defaults to true; an implementation can override it to refuse casting.
     */
    fun supportsChromecast() = true
}
