package qualarel.com.zumbacommons.api.model

import json.JsonKey

data class FirebaseNotificationsToken(
    @field:JsonKey("external_id") val firebaseToken: String
)
