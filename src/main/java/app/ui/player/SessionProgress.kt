package app.ui.player

import app.audio.session.AudioSession
import app.player.PlayerSessionController
import mediasession.AudioMediaSession
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * How far the audio session's current track has played inside its trim, 0 to 1 (what the mini player's
 * progress bar shows as a percentage, SwitchFunction 10 then 12): the active player's position from the
 * trim start over the trimmed length, read every 500 ms on the main thread (where the player may be read);
 * 0 while no track is set. The audio session the session holder carries is the AudioSession itself, or the
 * PlayerSessionController around it.
 */
object SessionProgress {
    @JvmStatic
    fun of(session: AudioMediaSession): Observable<Float> {
        val audioSession = session as? AudioSession ?: (session as PlayerSessionController).audioSessionManager
        return Observable.interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { trackProgress(audioSession) }
            .distinctUntilChanged()
    }

    private fun trackProgress(session: AudioSession): Float {
        val player = session.audioPlayer.playersManager.activePlayer ?: return 0f
        val track = player.currentTrack ?: return 0f
        val trimmedMs = if (track.trimEndMs > 0) track.trimEndMs - track.trimStartMs else player.getTrackDurationMs() - track.trimStartMs
        if (trimmedMs <= 0L) return 0f
        val playedMs = (player.player.currentPosition - track.trimStartMs).coerceAtLeast(0L)
        return (playedMs.toFloat() / trimmedMs).coerceAtMost(1f)
    }
}
