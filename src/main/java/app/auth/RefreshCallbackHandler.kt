/*
 * Finishes a shared token refresh: one instance per outcome is subscribed to the refresh Single,
 * kind 0 as the success callback and any other kind as the error callback. Both paths clear the
 * refresher's pendingRefresh under its lock before signalling the subject, so the next caller
 * starts a new refresh instead of reusing a finished one.
 */
package app.auth

import qualarel.com.zumbacommons.api.token.TokenRefresher.TokenRefreshError
import retrofit2.Response as ApiResponse
import common.CrashlyticsLogger
import subjects.ResultSubject

class RefreshCallbackHandler(
    val tokenRefresher: TokenRefresher,
    val subject: ResultSubject,
    val kind: Int,
) : Function1<Any?, Unit>{

    override fun invoke(result: Any?) {
        if (kind == 0) {
            result as ApiResponse<*>
            synchronized(tokenRefresher.lock) {
                tokenRefresher.pendingRefresh = null
                // A non-2xx response still reaches the success callback, so it is turned into an
                // error here, carrying the HTTP code.
                if (result.isSuccessful) {
                    val token = result.body()!!
                    subject.emit(token)
                } else {
                    subject.onError(TokenRefreshError("Failed to refresh token: ${result.code()}"))
                }
            }
        } else {
            val ex = result as Throwable
            synchronized(tokenRefresher.lock) {
                tokenRefresher.pendingRefresh = null
                (tokenRefresher.logger as CrashlyticsLogger).error("TokenRefresher", "Error while refreshing token", ex)
                subject.onError(ex)
            }
        }
    }
}
