/*
 * Holds two notification preference flags sent when updating a user.
 */
package qualarel.com.zumbacommons.api.model

import com.google.gson.annotations.SerializedName

/**
 * The field target puts SerializedName on the backing field, where Gson reads the snake_case key
 * names.
 */
data class UpdateUserRequest(@field:SerializedName("notifications_new_music") val isNotifyNewMedia: Boolean,
                             @field:SerializedName("notifications_account_billing") val isNotifyAccountBilling: Boolean)
