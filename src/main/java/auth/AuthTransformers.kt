package auth

import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.dao.AuthDao
import interop.toV1Observable
import interop.toV3Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable

/** AuthDao's sign-in check for the RxJava 3 streams. */
object AuthTransformers {

    /**
     * Runs [source] only while a user is signed in (AuthDao.assertAuthorized): with no token it
     * answers a single UserNotLoggedInError.
     */
    @JvmStatic
    fun <T : Any> composeAuthenticated(source: Observable<ResponseOrError<T>>, authDao: AuthDao): Observable<ResponseOrError<T>> =
        toV1Observable(source, BackpressureStrategy.BUFFER)
            .compose(authDao.assertAuthorized<T>())
            .toV3Observable()
}
