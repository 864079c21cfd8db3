/*
 * Runs the blocking refresh call with the stored refresh token. On success it saves the new login
 * data; on failure it logs the error body with the user id. The raw response is returned either
 * way, so callers decide from its status. It also holds the shared pendingRefresh and lock that
 * RefreshTokenCallable and RefreshCallbackHandler use to give concurrent callers one refresh.
 */
package app.auth

import qualarel.com.zumbacommons.api.model.LoginResponse
import api.error.Logger2
import retrofit2.Call as ApiCall
import retrofit2.Response as ApiResponse
import app.preferences.UserPreferences2
import common.CrashlyticsLogger
import common.TokenPreferences
import subjects.ResultSubject
import java.io.IOException

class TokenRefresher(
    val refreshTokenRequest: (Any?) -> Any?,
    val logger: Logger2,
    val tokenPreferences: TokenPreferences
) {

    /**
     * Guarded by lock; set while an asynchronous refresh is running and cleared by
     * RefreshCallbackHandler.
     */
    @JvmField
    var pendingRefresh: ResultSubject? = null
    @JvmField
    val lock: Any = Any()

    /**
     * This locks the instance, not the lock field, so blocking refreshes from any caller run one
     * at a time.
     */
    @Synchronized
    @Throws(IOException::class)
    fun refreshToken(): ApiResponse<*>? {
        val refreshToken = (tokenPreferences.preferences as UserPreferences2).refreshToken
            ?: return null

        logger.debug("TokenRefresher", "Refreshing token using refresh token")

        // The request function must return a Retrofit Call; execute() blocks and throws
        // IOException on network failure.
        val refreshTokenCall = refreshTokenRequest.invoke(refreshToken) as ApiCall<*>
        val response = refreshTokenCall.execute()

        if (response.raw().isSuccessful) {
            logger.debug("TokenRefresher", "Refreshing token isSuccessful")
            val loginResponse = response.body()!! as LoginResponse
            (tokenPreferences.preferences as UserPreferences2).saveLoginResponse(loginResponse)
        } else {
            val errorMessage = response.errorBody()?.run { string() }
            logRefreshFailure(errorMessage, refreshToken)
        }

        // A failed response is returned too, so TokenAuthenticator can tell a 403 from other
        // errors.
        return response
    }

    fun logRefreshFailure(errorMessage: String?, refreshToken: String) {
        val userId = (tokenPreferences.preferences as UserPreferences2).userId
        val message = "Failed to refresh token with error response: $errorMessage" +
                ", userId: $userId"
        (logger as CrashlyticsLogger).error("TokenRefresher", "Token refresh failed. Logging out user.", Throwable(message))
    }
}
