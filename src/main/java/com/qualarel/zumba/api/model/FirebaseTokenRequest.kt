/*
 * Holds the user identifier string for a Firebase token request.
 */
package com.qualarel.zumba.api.model

data class FirebaseTokenRequest(val userId: String)
