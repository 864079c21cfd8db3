/*
 * Carries an access token, its expiry value and a refresh token.
 */
package com.qualarel.zumba.api.model

data class LoginResponse(
    val accessToken: String,
    val expiresIn: Int,
    val refreshToken: String,
)
