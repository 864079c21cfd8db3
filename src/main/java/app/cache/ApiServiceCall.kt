package app.cache

import app.api.TokenService
import com.qualarel.zumba.api.model.RefreshTokenRequest

/**
 * A call on the API service as a function, by kind: 20 is the refresh grant that TokenRefresher runs with the stored
 * refresh token (the client credentials come from AppConstants through RefreshTokenRequest).
 */
class ApiServiceCall(val service: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        20 -> {
            val request = RefreshTokenRequest(argument as String)
            (service as TokenService).refresh(request.refreshToken, request.clientId, request.clientSecret, request.grantType)
        }
        else -> throw IllegalArgumentException("ApiServiceCall kind $kind")
    }
}
