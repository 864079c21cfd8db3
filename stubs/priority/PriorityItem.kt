// Stand-in (stubs/) for the push SDK's delivery setting, which can't be had here: it keeps the setting on the device.
package priority

/**
 * One delivery setting for a device of a user of an app.
 */
data class PriorityItem(
    val applicationId: String?,
    val userToken: String?,
    val deviceId: String?,
    val packageName: String,
    val priority: Priority,
)
