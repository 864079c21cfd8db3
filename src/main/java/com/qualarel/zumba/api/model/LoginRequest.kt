/*
 * Groups a username and password with client id, client secret and scope as one value.
 */
package com.qualarel.zumba.api.model

data class LoginRequest(
        val username: String,
        val password: String,
        val clientId: String,
        val clientSecret: String,
        val scope: String)
