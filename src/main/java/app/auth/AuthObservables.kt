package app.auth

import app.either.Either
import app.either.Left
import app.home.UserSessionState
import arrow.core.Option
import com.qualarel.zumba.dao.UserNotLoggedInError
import io.reactivex.rxjava3.core.Observable

/** The RxJava 3 form of AuthDao.assertAuthorized, over the session's access token. */
object AuthObservables {

    /**
     * Runs [source] only while a user is signed in: each access token of [authDao] restarts it, and
     * with no token it answers a single Left(UserNotLoggedInError).
     */
    @JvmStatic
    fun <T : Any> composeAuthenticated(source: Observable<Either<Throwable, T>>, authDao: UserSessionState): Observable<Either<Throwable, T>> =
        authDao.refreshTrigger.toObservable()
            .switchMap { token ->
                if ((token as Option<*>).isSome()) source else Observable.just<Either<Throwable, T>>(Left(UserNotLoggedInError()))
            }
            .subscribeOn(authDao.networkScheduler2)
}
