/*
 * Gives concurrent callers one shared refresh. Kind 0 returns the pending subject or creates one
 * and starts the blocking refresh on the computation scheduler. Kind 1 is that blocking refresh.
 */
package app.auth

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import subjects.ResultSubject
import java.io.IOException
import java.util.concurrent.Callable

class RefreshTokenCallable(
    val tokenRefresher: TokenRefresher,
    val kind: Int,
) : Callable<Any> {

    @Throws(IOException::class)
    override fun call(): Any {
        if (kind == 0) {
            return synchronized(tokenRefresher.lock) {
                // A refresh already in flight is reused, so callers arriving before it finishes
                // all get the same subject.
                tokenRefresher.pendingRefresh?.let {
                    return@synchronized it
                }

                val shared: ResultSubject = ResultSubject()
                tokenRefresher.pendingRefresh = shared

                Single.fromCallable(RefreshTokenCallable(tokenRefresher, 1))
                    .subscribeOn(Schedulers.computation())
                    .subscribe(
                        RefreshCallbackHandler(tokenRefresher, shared, 0)::invoke,
                        RefreshCallbackHandler(tokenRefresher, shared, 1)::invoke,
                    )
                    .let { shared }
            }
        } else {
            // A null response means no refresh token is stored; the thrown error reaches the
            // kind-1 error handler.
            return tokenRefresher.refreshToken() ?: error("Refresh token is missing")
        }
    }
}
