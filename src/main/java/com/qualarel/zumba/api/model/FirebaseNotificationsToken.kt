/*
 * Gson serializes the token string under the JSON key external_id.
 */
package com.qualarel.zumba.api.model

import com.google.gson.annotations.SerializedName

data class FirebaseNotificationsToken(@SerializedName(value = "external_id") val firebaseToken: String)
