/*
 * Supplies service keys and client ids that the native library holds as Base64 text, decoding each
 * to a UTF-8 string. The object's initializer loads the library so the external functions resolve
 * before any getter runs. Getters with two variants pick the prod or dev one from
 * DebugFlags.isRelease, and the Lazy fields cache one decoded value per key.
 */
package com.meldetor.shared

import android.util.Base64
import config.DebugFlags

object AppConstants {

    init {
        // Runs on first access to AppConstants; without it every external call below would throw
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib")
    }

    /**
     * Each Lazy decodes once on the first read of value and keeps the result; JvmField lets Java
     * code read the Lazy directly.
     */
    @JvmField val mixpanelKeys: Lazy<String> = lazy { getMixpanelToken() }
    @JvmField val clientSecretKey: Lazy<String> = lazy { getClientSecret() }
    @JvmField val iterableKeys: Lazy<String> = lazy { getIterableKey() }
    @JvmField val sprigKeys: Lazy<String> = lazy { getSprigKey() }
    @JvmField val clientIdKey: Lazy<String> = lazy { getClientId() }
    @JvmField val appleRedirectUrlKey: Lazy<String> = lazy { getAppleRedirectUrl() }
    @JvmField val appsFlyerApiKey: Lazy<String> = lazy { getAppsFlyerApiKey() }
    @JvmField val googleOAuthClientIdKey: Lazy<String> = lazy { getGoogleOAuthClientId() }
    @JvmField val imgixTokenKey: Lazy<String> = lazy { getImgixToken() }
    @JvmField val appleClientIdKey: Lazy<String> = lazy { getAppleClientId() }
    @JvmField val chromecastAppIdKey: Lazy<String> = lazy { getChromecastAppId() }

    /**
     * Implemented in native-lib; each returns the Base64 text that its matching getter decodes.
     */
    private external fun mixpanelProdEncoded(): String
    private external fun mixpanelDevEncoded(): String
    private external fun clientSecretEncoded(): String
    private external fun iterableProdEncoded(): String
    private external fun iterableDevEncoded(): String
    private external fun sprigProdEncoded(): String
    private external fun sprigDevEncoded(): String
    private external fun clientIdEncoded(): String
    private external fun appleRedirectUrlEncoded(): String
    private external fun appsFlyerApiKeyEncoded(): String
    private external fun googleOAuthClientIdEncoded(): String
    private external fun imgixTokenEncoded(): String
    private external fun appleClientIdEncoded(): String
    private external fun chromecastAppIdEncoded(): String

    @JvmStatic
    fun getChromecastAppId() = decodeBase64(chromecastAppIdEncoded())

    @JvmStatic
    fun getMixpanelToken() = decodeBase64(if (DebugFlags.isRelease) mixpanelProdEncoded() else mixpanelDevEncoded())

    @JvmStatic
    fun getClientSecret() = decodeBase64(clientSecretEncoded())

    @JvmStatic
    fun getIterableKey() = decodeBase64(if (DebugFlags.isRelease) iterableProdEncoded() else iterableDevEncoded())

    @JvmStatic
    fun getSprigKey() = decodeBase64(if (DebugFlags.isRelease) sprigProdEncoded() else sprigDevEncoded())

    @JvmStatic
    fun getClientId() = decodeBase64(clientIdEncoded())

    @JvmStatic
    fun getAppleRedirectUrl() = decodeBase64(appleRedirectUrlEncoded())

    @JvmStatic
    fun getAppsFlyerApiKey() = decodeBase64(appsFlyerApiKeyEncoded())

    @JvmStatic
    fun getGoogleOAuthClientId() = decodeBase64(googleOAuthClientIdEncoded())

    @JvmStatic
    fun getImgixToken() = decodeBase64(imgixTokenEncoded())

    @JvmStatic
    fun getAppleClientId() = decodeBase64(appleClientIdEncoded())

    @JvmStatic
    fun decodeBase64(base64String: String) = String(Base64.decode(base64String, Base64.DEFAULT), Charsets.UTF_8)
}
