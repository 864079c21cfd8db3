/*
 * Records user, device and ad hoc diagnostic values as Firebase Crashlytics custom keys so they go
 * with crash reports. Each method returns without touching the SDK unless
 * BuildConfigUtils.isReleaseOrStaging() is true. The three public keys are for callers of setKeys,
 * and the private ones are written only by the methods below.
 */
package com.qualarel.zumba.utils

import android.os.Build
import qualarel.com.zumbacommons.api.model.UserResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.JvmStatic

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
    // The crash SDK has no user-name field, so the name goes in a custom key.
    private const val KEY_USER_NAME = "User name"

    /**
     * The Facebook flag is written only when it is non-null, so passing null keeps whatever value
     * an earlier call stored.
     */
    @JvmStatic
    fun setUserInfo(userResponse: UserResponse, isLoginViaFacebook: Boolean? = null) {
        if (BuildConfigUtils.isReleaseOrStaging()) {
            FirebaseCrashlytics.getInstance().setUserId(userResponse.id)
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_USER_NAME, userResponse.username)
            isLoginViaFacebook?.let {
                FirebaseCrashlytics.getInstance().setCustomKey(SIGN_IN_VIA_FB, it)
            }
        }
    }

    /**
     * Copies fixed android.os.Build fields, which stay the same while the app runs.
     */
    @JvmStatic
    fun setDeviceDetails() {
        if (BuildConfigUtils.isReleaseOrStaging()) {
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEVICE_MANUFACTURER, Build.MANUFACTURER)
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEVICE_MODEL, Build.MODEL)
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEVICE_CODENAME, Build.DEVICE)
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEVICE_PRODUCT, Build.PRODUCT)
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEVICE_HARDWARE, Build.HARDWARE)
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEVICE_BRAND, Build.BRAND)
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEVICE_BOARD, Build.BOARD)
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEVICE_ID, Build.ID)
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEVICE_DISPLAY, Build.DISPLAY)
        }
    }

    /**
     * Blanks the user id and name with empty strings, and leaves the Facebook sign-in key as it
     * was.
     */
    @JvmStatic
    fun clearUserInfo() {
        if (BuildConfigUtils.isReleaseOrStaging()) {
            FirebaseCrashlytics.getInstance().setUserId("")
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_USER_NAME, "")
        }
    }

    /**
     * Routes each value to the typed setCustomKey overload by its runtime type, so
     * setKeys(KEY_PLAYLIST_ID to 42, KEY_NETWORK_STATUS to null) stores the int 42 and an empty
     * string. A null value matches the String? branch and becomes "", while a value of any
     * unlisted type, such as Short or a List, matches no branch and is skipped without notice.
     */
    @JvmStatic
    fun setKeys(vararg keyValues: Pair<String, Any?>) {
        if (!BuildConfigUtils.isReleaseOrStaging()) {
            return
        }
        // The explicit casts are needed because smart casts do not apply to Pair.second, a
        // property declared in another module.
        keyValues.forEach { keyValue ->
            when (keyValue.second) {
                is Boolean -> FirebaseCrashlytics.getInstance().setCustomKey(keyValue.first, keyValue.second as Boolean)
                is Int -> FirebaseCrashlytics.getInstance().setCustomKey(keyValue.first, keyValue.second as Int)
                is Long -> FirebaseCrashlytics.getInstance().setCustomKey(keyValue.first, keyValue.second as Long)
                is Float -> FirebaseCrashlytics.getInstance().setCustomKey(keyValue.first, keyValue.second as Float)
                is Double -> FirebaseCrashlytics.getInstance().setCustomKey(keyValue.first, keyValue.second as Double)
                is String?-> FirebaseCrashlytics.getInstance().setCustomKey(keyValue.first, keyValue.second as String? ?: "")

            }
        }
    }

}
