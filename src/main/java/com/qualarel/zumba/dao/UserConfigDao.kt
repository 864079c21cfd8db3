/*
 * Fetches the user's configuration on demand, without caching, wrapping success or failure in
 * ResponseOrError.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.Config
import com.qualarel.zumba.extensions.toResponseOrError
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Scheduler

@Singleton
open class UserConfigDao @Inject constructor(
        private val apiService: ApiService,
        @NetworkScheduler private val netSheduler: Scheduler) {

    /**
     * Each call builds a fresh request; subscribeOn moves the work to the network scheduler, and
     * no observeOn is applied.
     */
    fun configObservable(): Observable<ResponseOrError<Config>> {
        return apiService.userConfig()
                .subscribeOn(netSheduler)
                .toResponseOrError()
    }
}
