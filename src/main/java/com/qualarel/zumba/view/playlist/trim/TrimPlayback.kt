package com.qualarel.zumba.view.playlist.trim

import app.player.PlayerSessionController
import app.player2.AudioPlayer
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Observable

/** The session's audio player, whose playback the trim preview shows. */
fun PlayerSessionController.player(): AudioPlayer = audioSessionManager.audioPlayer

/** The playback of a player as the trim preview reads it. */
class TrimPlayback(private val player: AudioPlayer) {
    /** The active player's position (ms of the track), every half second while it plays. */
    val positions: Observable<Long>
        get() = player.playersManager.activePlayerChanges
            .switchMap { active -> if (active == null) Observable.empty() else toV1Observable(active.getPlayerEvents().playbackPositions, BackpressureStrategy.LATEST) }
}

val AudioPlayer.playback: TrimPlayback
    get() = TrimPlayback(this)

/** The active player's track duration (ms), read with each position; repeated values dropped. */
val AudioPlayer.durations: Observable<Long>
    get() = playback.positions.map { activePlayer.getTrackDurationMs() }.distinctUntilChanged()
