/*
 * Derives per-session views of an AudioSession's playback. The current track, the playing flag and
 * the progress are passed through only while the session id matches the one asked for. Otherwise
 * they fall back to null, false or zero. combineLatest re-evaluates the result whenever either the
 * track or the session id changes.
 */
package com.qualarel.zumba.audio.helper

import qualarel.com.zumbacommons.audio.model.AudioTrack
import com.qualarel.zumba.audio.AudioSession
import rx.Observable

/**
 * Reads the current track only when the active flag emits, so a later track change while active is
 * not emitted here.
 */
fun AudioSession.getPlayingAudioTrackIfSessionActiveOrNull(): Observable<AudioTrack?> = sessionActiveObservable()
        .map { isActive -> if (isActive) state().currentTrack else null }

fun AudioSession.currentTrackForGivenSession(ssId: String): Observable<AudioTrack?> = Observable
        .combineLatest(state().currentTrackObservable, sessionIdObservable) { track, sessionId ->
            if (ssId == sessionId) {
                track
            } else {
                null
            }
        }

fun AudioSession.isPlayingForSession(ssId: String): Observable<Boolean> =
        Observable.combineLatest(state().isPlayingObservable(),
                sessionIdObservable) { isPlaying, sessionId -> if (sessionId == ssId) isPlaying else false }

/**
 * switchMap drops the previous progress stream when the track changes, so stale progress from an
 * earlier track is not emitted. startWith(0f) gives subscribers a value at once.
 */
fun AudioSession.progressForSessionAndTrackId(sessionId: String, trackId: String): Observable<Float> = this.currentTrackForGivenSession(sessionId).switchMap {
    if (it != null && it.id == trackId) {
        state().trimmedTrackProgress
    } else {
        Observable.just(0f)
    }
}.onBackpressureLatest().startWith(0f)

/**
 * Does not filter by track id. It emits the matching track's id with each progress value so
 * callers can compare it themselves.
 */
fun AudioSession.progressWithCurrentSongId(viewSessionId: String): Observable<Pair<Float, String>> = this.currentTrackForGivenSession(viewSessionId).switchMap {
    if (it == null) {
        Observable.just(0f to "")
    } else {
        state().trimmedTrackProgress.map { time -> time to it.id }
    }
}.onBackpressureLatest().startWith(0f to "")
