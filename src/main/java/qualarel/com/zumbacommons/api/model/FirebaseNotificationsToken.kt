/*
 * Holds a token that Gson reads and writes under the key external_id.
 */
package qualarel.com.zumbacommons.api.model

import com.google.gson.annotations.SerializedName

data class FirebaseNotificationsToken(
    @field:SerializedName("external_id") val firebaseToken: String
)
