package app.player

import app.ui.player.SessionProgress
import app.util.AppUtils.Companion.combineSessionStreams
import com.meldetor.player.audio.model.AudioTrack
import rx.Observable

/**
 * The playback progress of the current track of the session [ssId] with that track's id, as the song
 * rows read it (the legacy AudioSession.progressWithCurrentSongId): (0, "") at once and while the
 * session plays no track; a new track drops the old track's progress.
 */
fun PlayerSessionController.progressWithCurrentSongId(ssId: String): Observable<Pair<Float, String>> =
    combineSessionStreams(ssId).switchMap { track ->
        if (track == null) Observable.just(0f to "") else SessionProgress.of(this).map { it to (track as AudioTrack).id }
    }.onBackpressureLatest().startWith(0f to "")

/**
 * The track of the session [ssId] while it is the current one, else "" (no track's id): the rows' playing
 * stream, which RxJava 3 carries without nulls (BaseAdapterItem.isSelected matches a track or an id).
 */
fun PlayerSessionController.currentTrackForGivenSession(ssId: String): Observable<Any> =
    combineSessionStreams(ssId).map { it ?: "" }
