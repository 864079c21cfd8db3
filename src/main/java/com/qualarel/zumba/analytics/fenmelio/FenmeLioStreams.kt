package com.qualarel.zumba.analytics.fenmelio

import app.home.FenmeLioPlays
import app.home.FenmeLioPlaysSummary
import com.qualarel.zumba.api.model.AudioPlay
import com.qualarel.zumba.api.model.VideoPlay
import com.qualarel.zumba.database.entity.MediaPlay.Companion.TYPE_AUDIO
import com.qualarel.zumba.database.entity.MediaPlay.Companion.TYPE_VIDEO
import io.reactivex.rxjava3.core.Observable
import mediaplay.MediaPlay

/**
 * The stored plays as report requests, one per device token, each paired with its token.
 */
internal fun List<MediaPlay>.toRequest(): Observable<Pair<FenmeLioPlays, String>> =
    Observable.fromIterable(groupBy { it.deviceToken }.entries)
        .map { (deviceToken, plays) ->
            FenmeLioPlays(
                audioPlays = plays.filter { it.type == TYPE_AUDIO }.map { AudioPlay.fromMediaPlay(it) },
                videoPlays = plays.filter { it.type == TYPE_VIDEO }.map { VideoPlay.fromMediaPlay(it) }
            ) to deviceToken
        }

/**
 * The stored plays summed up, one summary per device token, each paired with its token.
 */
internal fun List<MediaPlay>.toSummaryRequest(): Observable<Pair<FenmeLioPlaysSummary, String>> =
    Observable.fromIterable(groupBy { it.deviceToken }.entries)
        .map { (deviceToken, plays) ->
            FenmeLioPlaysSummary(
                audioPlays = plays.count { it.type == TYPE_AUDIO },
                videoPlays = plays.count { it.type == TYPE_VIDEO },
                firstPlayTime = plays.minOf { it.playTime },
                lastPlayTime = plays.maxOf { it.playTime }
            ) to deviceToken
        }

/**
 * The items of this stream, then, once it completes, those of [next].
 */
internal fun Observable<out Any>.andThen(next: Observable<out Any>): Observable<Any> =
    Observable.concat(this, next)
