/*
 * Exposes the server's list of music ids to migrate as one shared stream, and posts migration
 * requests. The id list request is reduced to its externalIds and wrapped as ResponseOrError. It
 * is then moved to the UI scheduler, cached for five seconds and passed through assertAuthorized
 * with authDao.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.MusicMigrationRequest
import com.qualarel.zumba.extensions.cacheWithTimeoutSeconds
import com.qualarel.zumba.extensions.toResponseOrError
import okhttp3.ResponseBody
import rx.Observable
import rx.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MusicMigrationDao @Inject constructor(
        @param:NetworkScheduler
        private val networkScheduler: Scheduler,
        authDao: AuthDao,
        @param:UiScheduler
        private val uiScheduler: Scheduler,
        private val apiService: ApiService) {

    val musicIdsToMigrateObservable: Observable<ResponseOrError<List<String>>>

    init {
        // Built once in init of a singleton, so every subscriber shares this one cached chain
        // instead of starting its own request.
        this.musicIdsToMigrateObservable = 
                apiService.getMusicIdsToMigrate()
                        .map({ it.externalIds })
                        .toResponseOrError()
                        .observeOn(uiScheduler)
                        .cacheWithTimeoutSeconds(uiScheduler, 5)
                        .assertAuthorized(authDao)
    }

    /**
     * Unlike the id list, each call makes a new request that is not cached. subscribeOn comes
     * before toResponseOrError, and no observeOn is applied.
     */
    fun sendMusicForMigrationObservable(musicToSend: MusicMigrationRequest): Observable<ResponseOrError<ResponseBody>> {
        return apiService.sendMusicForMigration(musicToSend)
                .subscribeOn(networkScheduler)
                .toResponseOrError()
    }
}
