package app.player

import app.audio.session.AudioSession
import com.meldetor.player.audio.model.MediaContainerMeta
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import mapping.remap
import rx.Observable
import rx.Scheduler

/**
 * What the playlist and tempo screens read of the session's player: the container its media comes from, how far
 * the playlist has played and the tempo of each track it is given.
 */
class SessionPlayerState(private val session: AudioSession, uiScheduler: Scheduler) {

    /** The container (playlist, category) of the media set on the player; null while none is set. */
    val source: Observable<MediaContainerMeta?> =
        session.audioPlayer.playerMediaHolder.values().map { it?.mediaContainerMeta }

    /**
     * Share of the playlist played, over its accessible tracks: the accessible tracks before the current one
     * plus the current one's progress inside its trim. 5 tracks, 4 accessible, 2 before the current one at
     * half its length give (2 + 0.5) / 4 = 0.625. Reads 0 while no media is set (the session stopped).
     * Polled each second on the ui scheduler, where the player may be read.
     */
    val stopStream: Observable<Float> = Observable.interval(0, 1, TimeUnit.SECONDS, uiScheduler)
        .map { playlistProgress() }
        .filter { it < 1f }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    /**
     * The tempo of each track the player is given, as the tempo screen reads it: the track's step on the screen's
     * dial (its speed's place in 0.9..1.1 over 0..20 steps, rounded to the nearest as the screen rounds a stored speed), in
     * hundredths, so 1.02 gives 0.12. An event flow: a media set on the player with another track emits, while the
     * current value on subscription and a new speed of the track the player holds (the tempo preview's) do not, so
     * only the person moves the dial.
     */
    val updates: Observable<Float> = session.audioPlayer.playerMediaHolder.changes()
        .filter { media -> media!!.audioTracks.any { it.id == media.initTrackId } }
        .map { media -> media!!.audioTracks.first { it.id == media.initTrackId } }
        .distinctUntilChanged { track -> track.id }
        .map { track -> track.speed.remap(0.9f..1.1f, 0f..20f).roundToInt() / 100f }

    private fun playlistProgress(): Float {
        val media = session.audioPlayer.playerMediaHolder.value ?: return 0f
        val activePlayer = session.audioPlayer.playersManager.activePlayer ?: return 0f
        val track = activePlayer.currentTrack ?: return 0f
        val tracks = media.audioTracks
        val accessibleCount = tracks.count { it.isAccessible }.toFloat()
        if (accessibleCount == 0f) return 0f
        val index = tracks.indexOfFirst { it.id == track.id }
        val accessibleBefore = tracks.filterIndexed { i, t -> t.isAccessible && i < index }.size.toFloat()
        return (trackProgress(activePlayer.player.currentPosition, track.trimStartMs, track.trimEndMs,
            activePlayer.getTrackDurationMs()) + accessibleBefore) / accessibleCount
    }

    /** Position 0 reads 0; else the distance from the trim start over the trimmed length. */
    private fun trackProgress(positionMs: Long, trimStartMs: Long, trimEndMs: Long, durationMs: Long): Float {
        val trimmedMs = if (trimEndMs > 0) trimEndMs - trimStartMs else durationMs - trimStartMs
        if (positionMs == 0L || trimmedMs <= 0L) return 0f
        return (Math.abs(positionMs - trimStartMs).toFloat() / trimmedMs).coerceAtMost(1f)
    }
}
