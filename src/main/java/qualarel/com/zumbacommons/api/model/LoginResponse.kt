/*
 * Groups an access token, its integer lifetime and a refresh token.
 */
package qualarel.com.zumbacommons.api.model

data class LoginResponse(
    val accessToken: String,
    val expiresIn: Int,
    val refreshToken: String
)
