/*
 * Shared base for the music data access objects. It extends LoadableDao with a twenty-minute cache
 * timeout and exposes the inherited getObservable result as a music stream for a query and sort
 * key. It also offers a separate stream of local music items from localMusicDao. Subclasses
 * override these stream methods to filter or merge results.
 */
package com.qualarel.zumba.dao.music

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.dao.CacheTimeout
import com.qualarel.zumba.dao.LoadableDao
import com.qualarel.zumba.dao.LocalMusicDao
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.view.filter.FilterSortBy
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler

abstract class MusicDao<T : MusicItem> constructor(
        protected val localMusicDao: LocalMusicDao,
        userPreferences: UserPreferences,
        networkScheduler: Scheduler,
        networkObservableProvider: NetworkObservableProvider,
        cacheProvider: CacheProvider)
    : LoadableDao<T>(userPreferences, networkScheduler, networkObservableProvider, cacheProvider) {

    /**
     * Twenty minutes unless a subclass overrides it, as the favorites DAO does with three seconds.
     */
    override fun cacheTimeout(): CacheTimeout = CacheTimeout(20, TimeUnit.MINUTES)

    open fun musicObservable(query: String?, sortKey: FilterSortBy): Observable<ResponseOrError<List<T>>>
            = getObservable(query, sortKey)

    /**
     * The query and sortKey are ignored here. Observable.defer builds the local stream only when
     * subscribed, so an override of getLocalMusicSourceObservable is used for each subscription.
     */
    open fun localMusicSourceObservable(query: String?, sortKey: FilterSortBy): Observable<List<MusicItem>>
            = Observable.defer { getLocalMusicSourceObservable() }

    protected open fun getLocalMusicSourceObservable(): Observable<List<MusicItem>>
            = localMusicDao.localMusicObservable()
}
