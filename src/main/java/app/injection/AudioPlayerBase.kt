/*
 * Base for audio players that wrap a media3 Player. It holds the current AudioTrack and emits
 * every change, null included, on audioTrackSubject. When the new track is not null, it pushes
 * that track's volume and speed into the subclass setters. Subclasses supply the player type, the
 * listener, volume and speed control and the position stream, and the position and duration
 * subjects are exposed for emitting on.
 */
package app.injection

import playback.listeners.BasePlayerListener
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerType
import androidx.media3.common.Player
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

abstract class AudioPlayerBase(
    val player: Player
) {

    val audioTrackSubject: BehaviorSubject<AudioTrack?> =
        BehaviorSubject.create()

    val positionSubject: PublishSubject<Pair<AudioTrack, Boolean>> =
        PublishSubject.create()

    val durationSubject: PublishSubject<Throwable> =
        PublishSubject.create()

    val trackStream: BehaviorSubject<AudioTrack?>
        get() = audioTrackSubject

    var currentTrack: AudioTrack? = null
        private set

    open fun clearCurrentTrack() {
        setCurrentTrack(null)
    }

    /**
     * The player's duration is used when it is positive; otherwise the media item's duration minus
     * 1000 ms is used, so 180000 gives 179000, or 0 when there is no track or item duration.
     */
    fun getTrackDurationMs(): Long {
        val liveDuration = player.duration

        return if (liveDuration > 0) {
            liveDuration
        } else {
            currentTrack
                ?.mediaItem
                ?.durationMs()
                ?.minus(1000)
                ?: 0
        }
    }

    fun pausePlayback() {
        player.pause()
    }

    open fun seekToTrackStart() {
        // The !! throws when no current track is set.
        player.seekTo(currentTrack!!.startPositionMs)
    }

    fun setCurrentTrack(track: AudioTrack?) {
        currentTrack = track
        audioTrackSubject.onNext(track)

        // Subscribers still receive the null, but volume and speed are applied only for an actual
        // track.
        if (track == null) return

        setVolume(track.volume)
        setSpeed(track.speed)
    }

    open fun updateCurrentTrack(audioTrack: AudioTrack) {
        // With no current track the update is ignored; a track with a different id fails check
        // with IllegalStateException.
        if (currentTrack == null) return

        check(audioTrack.id == currentTrack?.id) {
            "Trying to update wrong audio track, " +
                    "current: ${currentTrack?.id} " +
                    "updating: ${audioTrack.id}"
        }

        setCurrentTrack(audioTrack)
    }

    abstract fun getPlayerType(): PlayerType
    abstract fun getPlayerEvents(): BasePlayerListener

    abstract fun setSpeed(speed: Float)
    abstract fun setVolume(volume: Float)

    abstract fun getVolume(): Float

    abstract fun setPlayWhenReady(playWhenReady: Boolean)

    abstract fun observePosition(): Observable<*>
}
