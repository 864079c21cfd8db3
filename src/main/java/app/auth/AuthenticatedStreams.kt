package app.auth

import app.home.UserSessionState
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.dao.UserNotLoggedInError
import rx.Observable

/**
 * Runs this request only while a user is signed in: each token of [authDao] restarts it, and with
 * no token it answers a single UserNotLoggedInError (as AuthDao.assertAuthorized).
 */
fun <T> Observable<ResponseOrError<T>>.composeAuthenticatedMaybe(authDao: UserSessionState): Observable<ResponseOrError<T>> =
    authDao.userState
        .switchMap { token ->
            if (token != null) this else Observable.just(ResponseOrError.fromError<T>(UserNotLoggedInError()))
        }
        .subscribeOn(authDao.networkScheduler)
