/*
 * Carries a user id string as the only request field.
 */
package qualarel.com.zumbacommons.api.model

data class FirebaseTokenRequest(val userId: String)
