/*
 * Holds the single token string carried by this response model.
 */
package com.qualarel.zumba.api.model

data class FirebaseTokenResponse(
        val token: String
)
