package app.feed

import com.qualarel.zumba.preferences.Preferences

/**
 * Gives access to the preferences that hold this device's id.
 */
class DeviceInfo(val preferences: Preferences)
