/*
 * Loads the user's favorite music from the API and splits it into two streams. ZIN songs come
 * through musicObservable; non-ZIN favorites, merged with local copies, come through
 * localMusicSourceObservable. Adding favorites, success events, counts and per-id checks are
 * forwarded from MusicFavoriteDelegate. Each API load also refreshes the delegate's favorites
 * cache.
 */
package com.qualarel.zumba.dao.music

import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.dao.CacheTimeout
import com.qualarel.zumba.dao.LocalMusicDao
import com.qualarel.zumba.dao.favorite.MusicFavoriteDelegate
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.RequestData
import com.qualarel.zumba.view.filter.FilterSortBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Pair
import rx.Observable
import rx.Observer
import rx.Scheduler

@Singleton
class MusicFavoritesDao @Inject constructor(
        localMusicDao: LocalMusicDao,
        private val apiService: ApiService,
        private val favoriteDelegate: MusicFavoriteDelegate,
        userPreferences: UserPreferences,
        @NetworkScheduler networkScheduler: Scheduler,
        networkObservableProvider: NetworkObservableProvider,
        cacheProvider: CacheProvider)
    : MusicDao<MusicItem>(localMusicDao, userPreferences, networkScheduler, networkObservableProvider, cacheProvider) {

    /**
     * share() lets every subscriber use one upstream subscription to the delegate's stream. The
     * fields below expose the delegate's own values directly.
     */
    val addedToFavoriteObservable: Observable<ResponseOrError<Pair<String, Boolean>>> = favoriteDelegate.addedToFavoriteObservable.share()
    val addedToFavoriteSuccessObservable = favoriteDelegate.addedToFavoriteSuccessObservable
    val addToFavoriteObserver = favoriteDelegate.addToFavoriteObserver

    val favoritesCountObservable = favoriteDelegate.favoriteCountObservable()

    fun isFavoriteObservable(id: String): Observable<Boolean> = favoriteDelegate.isFavoriteObservable(id)

    override fun musicObservable(query: String?, sortKey: FilterSortBy): Observable<ResponseOrError<List<MusicItem>>> {
        // The filter keeps only items whose isZinSong is true.
        return super.musicObservable(query, sortKey).mapSuccess { it.filter { it.isZinSong } }
    }

    // Non-ZIN favorites, each replaced by its local copy when one with the same music id exists
    override fun localMusicSourceObservable(query: String?, sortKey: FilterSortBy): Observable<List<MusicItem>> {
        // This calls super.musicObservable, so the ZIN-only filter above does not apply.
        // withLatestFrom emits only when a favorites result arrives, and only after the local list
        // has emitted at least once; earlier favorites results are dropped. Example: favorites
        // [A(id 1), B(id 2)] with local [L(id 2)] give [A, L].
        return super.musicObservable(query, sortKey).mapSuccess { it.filter { !it.isZinSong } }.onlySuccess().withLatestFrom(localMusicDao.localMusicObservable(),
                { list, localList -> list to localList}).map { (list, localList) ->
            list.map { listItem ->
                localList.firstOrNull { it.musicId == listItem.musicId } ?: listItem
            }
        }
    }

    /**
     * Three seconds, far shorter than the base class's twenty minutes, so favorites are reloaded
     * soon after they change.
     */
    override fun cacheTimeout(): CacheTimeout = CacheTimeout(3, TimeUnit.SECONDS)

    override fun getCacheInput(key: String): CacheConstants.CacheInput =  CacheConstants.getCacheForMusicFavorite(key)

    /**
     * doOnNext writes each loaded list into the delegate's favorites cache before it reaches
     * downstream subscribers.
     */
    override fun loadApiEndpoint(request: RequestData): Observable<List<MusicItem>> =
            apiService.favoriteMusic(request.sortKey, request.sortDirection())
                    .doOnNext { favoriteDelegate.updateFavoritesCache(it, request) }
}
