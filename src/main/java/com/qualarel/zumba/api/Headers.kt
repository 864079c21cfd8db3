package com.qualarel.zumba.api

/**
 * Header values the API expects.
 */
object Headers {

    /**
     * The Authorization value for an access token: "Bearer <token>".
     */
    @JvmStatic
    fun getAuthorizationHeaderValue(accessToken: String): String = "Bearer $accessToken"
}
