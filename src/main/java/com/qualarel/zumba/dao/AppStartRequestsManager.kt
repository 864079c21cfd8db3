/*
 * Starts three warm-up requests when the app launches and holds their subscriptions so they can be
 * cancelled together. Music and video lists are requested without a filter, sorted by name, after
 * two seconds; the sound-effect download starts after four seconds. Only that download gets
 * explicit success and error handlers.
 */
package com.qualarel.zumba.dao

import com.qualarel.zumba.audio.download.SoundEffectsDownloadManager
import com.qualarel.zumba.dao.music.ZinMusicDao
import com.qualarel.zumba.dao.video.AllVideosDao
import com.qualarel.zumba.view.filter.FilterSortBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class AppStartRequestsManager @Inject constructor(
        private val zinMusicDao: ZinMusicDao,
        private val videoDao: AllVideosDao,
        private val soundEffectsDownloadManager: SoundEffectsDownloadManager
) {

    private val subscriptions = CompositeSubscription();

    fun subscribeRequests() {
        subscriptions.addAll(
                zinMusicDao.musicObservable(null, FilterSortBy.NAME_A_Z)
                        .delaySubscription(2L, TimeUnit.SECONDS)
                        .subscribe(),
                videoDao.allVideosResponse(null, FilterSortBy.NAME_A_Z)
                        .delaySubscription(2L, TimeUnit.SECONDS)
                        .subscribe(),
                soundEffectsDownloadManager.getSoundEffectsDownloadObservable()
                        .delaySubscription(4L, TimeUnit.SECONDS)
                        .subscribe(SubscribeRequestsSuccess, SubscribeRequestsError)
        )
    }

    /**
     * Once a CompositeSubscription is unsubscribed, it unsubscribes anything added to it later, so
     * calling subscribeRequests after this cancels the new requests at once.
     */
    fun unsubscribe() {
        subscriptions.unsubscribe()
    }


}
