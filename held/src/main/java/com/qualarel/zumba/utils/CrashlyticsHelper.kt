package com.qualarel.zumba.utils

import android.os.Build
import qualarel.com.zumbacommons.api.model.UserResponse
import com.crashlytics.android.Crashlytics
import kotlin.jvm.JvmStatic

/**
 * Every setter here reports only in release or staging builds. In other builds each call is a
 * no-op.
 */
object CrashlyticsHelper {

    const val KEY_PLAYLIST_ID = "Playlist ID"
    const val KEY_MUSIC_ID = "Music ID"
    const val KEY_NETWORK_STATUS = "Network status"
    private const val KEY_DEVICE_MANUFACTURER = "Device manufacturer"
    private const val KEY_DEVICE_MODEL = "Device model"
    private const val KEY_DEVICE_CODENAME = "Device codename"
    private const val KEY_DEVICE_PRODUCT = "Device product"
    private const val KEY_DEVICE_HARDWARE = "Device hardware"
    private const val KEY_DEVICE_BRAND = "Device brand"
    private const val KEY_DEVICE_BOARD = "Device board"
    private const val KEY_DEVICE_ID = "Device id"
    private const val KEY_DEVICE_DISPLAY = "Device display"
    private const val SIGN_IN_VIA_FB = "Sign in via Facebook"

    @JvmStatic
    fun setUserInfo(userResponse: UserResponse, isLoginViaFacebook: Boolean? = null) {
        if (BuildConfigUtils.isReleaseOrStaging()) {
            Crashlytics.setUserIdentifier(userResponse.id)
            Crashlytics.setUserName(userResponse.username)
            // The flag is written only when the sign-in method is known. A null leaves any earlier
            // value in place.
            isLoginViaFacebook?.let {
                Crashlytics.setBool(SIGN_IN_VIA_FB, it)
            }
        }
    }

    @JvmStatic
    fun setDeviceDetails() {
        if (BuildConfigUtils.isReleaseOrStaging()) {
            Crashlytics.setString(KEY_DEVICE_MANUFACTURER, Build.MANUFACTURER)
            Crashlytics.setString(KEY_DEVICE_MODEL, Build.MODEL)
            Crashlytics.setString(KEY_DEVICE_CODENAME, Build.DEVICE)
            Crashlytics.setString(KEY_DEVICE_PRODUCT, Build.PRODUCT)
            Crashlytics.setString(KEY_DEVICE_HARDWARE, Build.HARDWARE)
            Crashlytics.setString(KEY_DEVICE_BRAND, Build.BRAND)
            Crashlytics.setString(KEY_DEVICE_BOARD, Build.BOARD)
            Crashlytics.setString(KEY_DEVICE_ID, Build.ID)
            Crashlytics.setString(KEY_DEVICE_DISPLAY, Build.DISPLAY)
        }
    }

    @JvmStatic
    fun clearUserInfo() {
        if (BuildConfigUtils.isReleaseOrStaging()) {
            // Empty strings overwrite the identity set by setUserInfo.
            Crashlytics.setUserIdentifier("")
            Crashlytics.setUserName("")
        }
    }

    @JvmStatic
    fun setKeys(vararg keyValues: Pair<String, Any?>) {
        if (!BuildConfigUtils.isReleaseOrStaging()) {
            return
        }
        // Values are sent by runtime type. A null value matches String? and goes to setString.
        // Other types, such as Short or Char, are silently dropped.
        keyValues.forEach { keyValue ->
            when (keyValue.second) {
                is Boolean -> Crashlytics.setBool(keyValue.first, keyValue.second as Boolean)
                is Int -> Crashlytics.setInt(keyValue.first, keyValue.second as Int)
                is Long -> Crashlytics.setLong(keyValue.first, keyValue.second as Long)
                is Float -> Crashlytics.setFloat(keyValue.first, keyValue.second as Float)
                is Double -> Crashlytics.setDouble(keyValue.first, keyValue.second as Double)
                is String?-> Crashlytics.setString(keyValue.first, keyValue.second as String?)

            }
        }
    }

}
