/*
 * Exposes one cached-or-fresh user lookup as two streams, successes and errors, that both read
 * from a single shared request.
 */
package com.qualarel.zumba.view.settings

import qualarel.com.zumbacommons.api.model.UserResponse
import com.qualarel.zumba.dao.Source
import com.qualarel.zumba.dao.UserDao
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import javax.inject.Inject
import rx.Observable

class SettingsPresenter @Inject constructor(userDao: UserDao) {

    val userObservable: Observable<UserResponse>
    val errorObservable: Observable<Throwable>

    init {
        // replay(1).refCount() lets both streams share one getUser subscription and gives the
        // latest result to whichever subscribes second.
        val userResponseOrError = userDao.getUser(Source.CACHE_OR_FRESH).replay(1).refCount()

        userObservable = userResponseOrError.onlySuccess()
        errorObservable = userResponseOrError.onlyError()
    }
}
