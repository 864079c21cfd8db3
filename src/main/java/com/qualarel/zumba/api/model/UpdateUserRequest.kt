/*
 * Carries two notification flags, which Gson writes under the snake_case names given in the
 * annotations.
 */
package com.qualarel.zumba.api.model

import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
    @field:SerializedName("notifications_new_music") val isNotifyNewMedia: Boolean,
    @field:SerializedName("notifications_account_billing") val isNotifyAccountBilling: Boolean,
)
