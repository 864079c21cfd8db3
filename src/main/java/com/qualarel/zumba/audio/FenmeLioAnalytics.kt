/*
 * Records media plays for analytics by having callers push each played Video or AudioTrack into
 * one of two subjects. Both streams are wired in init and share one pipeline: nulls are dropped,
 * plays are throttled to a fixed window, the survivor is inserted through the DAO and a successful
 * insert schedules a dispatcher job. As a singleton, these subscriptions last for the object's
 * whole lifetime.
 */
package com.qualarel.zumba.audio

import qualarel.com.zumbacommons.audio.model.AudioTrack
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.analytics.fenmelio.JobDispatcher
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.database.dao.FenmeLioDbRxDao
import com.qualarel.zumba.shared.interfaces.MusicItem
import rx.Observable
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FenmeLioAnalytics @Inject constructor(private val fenmeLioDbDao: FenmeLioDbRxDao,
                                              private val jobDispatcher: JobDispatcher) {

    val videoPlayed: PublishSubject<Video> = PublishSubject.create()
    val musicPlayed: PublishSubject<AudioTrack> = PublishSubject.create()

    init {
        // Assumes every AudioTrack's musicMeta is a MusicItem, since the DAO insert takes that
        // type.
        reportFenmeLio(musicPlayed) { it ->
            fenmeLioDbDao.insertAudioPlayObservable(it.musicMeta as MusicItem)
        }

        reportFenmeLio(videoPlayed) {
            fenmeLioDbDao.insertVideoPlayObservable(it)
        }
    }

    private fun <T> reportFenmeLio(mediaPlayed: Observable<T>,
                                     insertMedia: (T) -> Observable<ResponseOrError<Unit>>) {
        // throttleLast emits only the newest item of each window, so three plays within 6 seconds
        // give one insert, of the last play; flatMap lets inserts overlap and finish out of order.
        mediaPlayed
                .filterNonNull()
                .throttleLast(INTERVAL_TO_CHECK_FOR_PLAYS, TimeUnit.SECONDS)
                .flatMap { media -> insertMedia(media) }
                .onlySuccess()
                .subscribe {
                    // Runs once per insert that onlySuccess lets through.
                    jobDispatcher.schedule()
                }
    }
}


/**
 * Throttle window in seconds for both play streams.
 */
const private val INTERVAL_TO_CHECK_FOR_PLAYS = 6L // seconds
