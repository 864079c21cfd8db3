/*
 * Loads the ZIN music catalogue from the API with query, paging and sort parameters, and caches it
 * under music-filter cache inputs. Each load passes the count from handleXTotalCountHeader into
 * AppPreferences.allMusicCount, which getAllMusicCount later reads. musicObservable drops error
 * responses caused by UnknownHostException. getSongById fetches a single song on the network
 * scheduler outside the cached path.
 */
package com.qualarel.zumba.dao.music

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.dao.LocalMusicDao
import com.qualarel.zumba.extensions.handleXTotalCountHeader
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.RequestData
import com.qualarel.zumba.view.filter.FilterSortBy
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Scheduler

@Singleton
class ZinMusicDao @Inject constructor(
        private val apiService: ApiService,
        private val appPreferences: AppPreferences,
        localMusicDao: LocalMusicDao,
        userPreferences: UserPreferences,
        @NetworkScheduler private val networkScheduler: Scheduler,
        networkObservableProvider: NetworkObservableProvider,
        cacheProvider: CacheProvider)
    : MusicDao<ZinMusic>(localMusicDao, userPreferences, networkScheduler, networkObservableProvider, cacheProvider) {

    override fun musicObservable(query: String?, sortKey: FilterSortBy): Observable<ResponseOrError<List<ZinMusic>>> {
        // Example: an error wrapping UnknownHostException is removed and nothing is emitted for
        // it. An error with any other cause, or any success, passes through.
        return super.musicObservable(query, sortKey).filter { !it.hasConnectionProblems() }
    }

    override fun getCacheInput(key: String): CacheConstants.CacheInput = CacheConstants.getCacheForMusicFilter(key)

    override fun loadApiEndpoint(request: RequestData): Observable<List<ZinMusic>> =
            apiService.music(request.query, request.limit, request.offset, request.sortKey, request.sortDirection())
                    .handleXTotalCountHeader({ appPreferences.allMusicCount = it })

    /**
     * This path is not cached. subscribeOn runs the request on the network scheduler, and
     * toResponseOrError wraps the outcome.
     */
    fun getSongById(songId: Long): Observable<ResponseOrError<ZinMusic>> =
            apiService.getSongById(songId).subscribeOn(networkScheduler).toResponseOrError()

    /**
     * fromCallable reads the preference at subscription time, so the value is the last count
     * stored by loadApiEndpoint.
     */
    fun getAllMusicCount(): Observable<Int> = Observable.fromCallable { appPreferences.allMusicCount }

    private fun ResponseOrError<*>.hasConnectionProblems() : Boolean {
        // True only for error results whose error is an UnknownHostException, which means the host
        // name could not be resolved.
        return this.isError && this.error().let {  it is UnknownHostException}
    }
}
