package qualarel.com.zumbacommons.api.model

import He.b_2

/**
 * Both flags must be given; neither has a default value.
 */
data class UpdateUserRequest(@field:b_2("notifications_new_music") val isNotifyNewMedia: Boolean,
                             @field:b_2("notifications_account_billing") val isNotifyAccountBilling: Boolean)
