/*
 * Handles failed OkHttp responses by refreshing the access token and resending the request with a
 * new Bearer header. Returning null makes OkHttp give up and deliver the failed response. The
 * checks run in order: logged out, too many retries, token already refreshed by another request,
 * refresh token already used. Only after all of them does it refresh synchronously through
 * TokenRefresher. A successful refresh retries the request. A 403 or a missing response sends the
 * user to login, and any other failure or exception just gives up.
 */
package app.auth

import qualarel.com.zumbacommons.api.model.LoginResponse
import api.error.Logger2
import retrofit2.Response as ApiResponse
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.preferences.UserPreferences2
import retrofit2.HttpException
import common.CrashlyticsLogger
import common.NavigationAction
import common.TokenPreferences

class TokenAuthenticator(
    val tokenPreferences: TokenPreferences,
    val tokenRefresher: TokenRefresher,
    val logger: Logger2,
    val showLoginScreen: NavigationAction,
) : Authenticator {
    var retryCount = 0
    var lastUsedRefreshToken: String? = null

    /**
     * Concurrent failures queue here, so one refreshes and the rest take the refreshed-token path
     * at the next check.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val accessToken = (tokenPreferences.preferences as UserPreferences2).accessToken.orEmpty()

        // An empty token, either missing or blank, means the user is already logged out, so there
        // is nothing to refresh.
        if (accessToken.isEmpty()) {
            (logger as CrashlyticsLogger).debug("TokenAuthenticator", "Already logged out")
            return null
        }

        // retryCount is reset on the first 401 of each request, so only a request that still gets
        // 401 after 7 successful refreshes gives up.
        if (response.priorResponse == null) {
            retryCount = 0
        }
        if (retryCount > MAX_RETRY_COUNT) {
            (logger as CrashlyticsLogger).logCrashlytics("Over max token refresh retries count")
            (logger as CrashlyticsLogger).debug("TokenAuthenticator", "Over max retries count")
            return null
        }

        try {
            val oldToken = (tokenPreferences.preferences as UserPreferences2).accessToken!!
            // The failed request sent a token that no longer matches the stored one, so another
            // call already refreshed it. The request is retried with the stored token without
            // another refresh.
            if (hasTokenChanged(oldToken, response)) {
                logTokenAlreadyRefreshed(oldToken, response)
                return response.request.addAuthHeader(oldToken)
            }

            val refreshToken = (tokenPreferences.preferences as UserPreferences2).refreshToken
            // The same refresh token is not spent twice in a row. With no stored refresh token
            // this check is skipped, refreshToken() returns null and the user is sent to login.
            if (refreshToken != null && refreshToken == lastUsedRefreshToken) {
                (logger as CrashlyticsLogger).debug("TokenAuthenticator", "Refresh token already used")
                return null
            }

            val refreshResponse = tokenRefresher.refreshToken()
            // The token is recorded even when the refresh fails, so a second attempt with that
            // same token stops at the check above.
            lastUsedRefreshToken = refreshToken

            if (refreshResponse != null && refreshResponse.raw().isSuccessful) {
                return retryWithRefreshedToken(refreshResponse, response)
            }

            // The HttpException is caught below and only makes the method return null. Only a 403
            // or a null response reaches the login screen.
            if (refreshResponse != null && refreshResponse.raw().code != 403) {
                throw HttpException(refreshResponse)
            } else {
                logoutOnRefreshFailure(refreshResponse)
                return null
            }
        } catch (e: Exception) {
            (logger as CrashlyticsLogger).logCrashlytics("Connection error during token refresh $e")
            (logger as CrashlyticsLogger).error("TokenAuthenticator", "Exception thrown: ", e)
            return null
        }
    }

    fun retryWithRefreshedToken(refreshResponse: ApiResponse<*>, response: Response): Request {
        // This counter feeds the MAX_RETRY_COUNT check in authenticate.
        retryCount += 1
        val loginResponse = refreshResponse.body()!! as LoginResponse
        (logger as CrashlyticsLogger).debug("TokenAuthenticator", "Token refreshed...resuming request ${response.request.url}")
        (logger as CrashlyticsLogger).logCrashlytics("Token refreshed successfully. Valid until: ${loginResponse.expiresIn}")
        return response.request.addAuthHeader(loginResponse.accessToken)
    }

    fun logoutOnRefreshFailure(refreshResponse: ApiResponse<*>?) {
        (logger as CrashlyticsLogger).logCrashlytics("Refreshing token failed")
        // The error body can be read only once; it may be null.
        val errorMsg = refreshResponse?.errorBody()?.string()
        showLoginScreen(errorMsg)
    }

    fun logTokenAlreadyRefreshed(oldToken: String, response: Response) {
        (logger as CrashlyticsLogger).debug("TokenAuthenticator", "Token already refreshed...resuming request ${response.request.url}")
        (logger as CrashlyticsLogger).logCrashlytics("Token already refreshed")
    }

    companion object {
        private const val MAX_RETRY_COUNT = 6
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val TOKEN_START_INDEX = 7
        private const val PREFIX = "Bearer "

        @JvmStatic
        fun hasTokenChanged(oldToken: String, response: Response): Boolean {
            // The first 7 characters are the "Bearer " prefix; for example "Bearer abc" yields
            // "abc". A request without the header throws here, and authenticate's catch turns that
            // into null.
            return oldToken != response.request.header(HEADER_AUTHORIZATION)!!.substring(TOKEN_START_INDEX)
        }

        @JvmStatic
        fun Request.addAuthHeader(authToken: String): Request {
            return newBuilder()
                .header(HEADER_AUTHORIZATION, "$PREFIX$authToken")
                .build()
        }
    }
}
