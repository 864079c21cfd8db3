package rx

import app.either.Either
import app.either.Left
import app.home.UserSessionState
import arrow.core.Option
import com.qualarel.zumba.dao.UserNotLoggedInError
import io.reactivex.rxjava3.core.Observable

/** Stream transforms shared by the repositories. */
object RxTransforms {

    /**
     * The RxJava 3 form of the legacy `assertAuthorized(authDao)`: [results] while a user is signed in (an access
     * token is stored), else one UserNotLoggedInError; it starts again on each token change.
     */
    @JvmStatic
    fun <T : Any> authenticated(
        results: Observable<Either<Throwable, T>>,
        session: UserSessionState,
    ): Observable<Either<Throwable, T>> =
        session.refreshTrigger.toObservable()
            .switchMap { token ->
                if ((token as Option<*>).isSome()) results
                else Observable.just<Either<Throwable, T>>(Left(UserNotLoggedInError()))
            }
            .subscribeOn(session.networkScheduler2)
}
