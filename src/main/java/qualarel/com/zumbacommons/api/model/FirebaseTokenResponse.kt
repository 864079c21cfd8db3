/*
 * Holds one token string as the only response field.
 */
package qualarel.com.zumbacommons.api.model

data class FirebaseTokenResponse(val token: String)
