/*
 * Turns HomeDao results into adapter rows and error events delivered on the UI scheduler. Rows
 * push their clicks into private subjects, which are exposed as observables for the view to
 * follow. Both output streams share one upstream subscription.
 */
package com.qualarel.zumba.view.home

import android.content.res.Resources

import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.R
import com.qualarel.zumba.dao.HomeDao
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import javax.inject.Inject

import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

class HomePresenter @Inject constructor(homeDao: HomeDao,
                                        @UiScheduler uiScheduler: Scheduler,
                                        resources: Resources) {

    private val playlistSelectedSubject = PublishSubject.create<Long>()
    private val createPlaylistSubject = PublishSubject.create<Any>()
    private val seeAllPlaylistSubject = PublishSubject.create<Any>()

    /**
     * Typed as a plain Observable, so callers see the stream but are not offered onNext.
     */
    val createPlaylistObservable = createPlaylistSubject as Observable<Any>

    val seeAllPlaylistsObservable = seeAllPlaylistSubject as Observable<Any>

    val playlistSelectedObservable = playlistSelectedSubject as Observable<Long>

    /**
     * While either output stream is subscribed, only one upstream subscription stays open.
     * replay(1) hands the latest result to a later subscriber, and refCount disconnects when both
     * streams unsubscribe.
     */
    private val homeObservable = homeDao.refreshableHomeObservable
            .replay(1)
            .refCount()

    val playlistItemsObservable = homeObservable.onlySuccess()
            .map { it.userPlaylists }
            .map {
                // Each playlist becomes a row wired to playlistSelectedSubject.
                it.map { HomePlaylistAdapterItem(playlistSelectedSubject, it) as BaseAdapterItem }
            }
            .map {
                // An empty list yields a single "create playlist" row. Three playlists yield four
                // rows, ending with "see all".
                it + if (it.isEmpty()) HomeActionAdapterItem(resources.getString(R.string.home_create_playlist), createPlaylistSubject)
                else HomeActionAdapterItem(resources.getString(R.string.see_all), seeAllPlaylistSubject)
            }
            .observeOn(uiScheduler)

    /**
     * Errors come from the same shared source as the playlist rows, so subscribing here alone also
     * opens the upstream subscription.
     */
    val errorObservable = homeObservable.onlyError().observeOn(uiScheduler)
}
