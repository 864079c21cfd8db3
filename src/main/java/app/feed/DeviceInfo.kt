package app.feed

import app.preferences.AppPreferences
import com.qualarel.zumba.preferences.Preferences

/**
 * Gives access to the preferences that hold this device's id.
 */
class DeviceInfo(val preferences: Preferences) {
    /** The stored device id (ZumbaAppPreferences "device_id"); null before one is generated. */
    val deviceId: String?
        get() = (preferences as AppPreferences).deviceId
}
