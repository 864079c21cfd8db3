/*
 * Decodes seven Base64 strings returned by native functions into UTF-8 text, each only when first
 * read. The object initializes on first access, so the native library loads before any native
 * call.
 */
package com.qualarel.zumba

import android.util.Base64


object AppConstants {

    /**
     * Each is a Lazy, so callers read .value; the result is cached, and if decoding throws, the
     * next read tries again.
     */
    val clientId = lazy { decodeBase64(getClientId()) }
    val clientSecret = lazy { decodeBase64(getClientSecret()) }
    val chromecastAppId = lazy { decodeBase64(getChromecastAppId()) }
    val imgixToken = lazy { decodeBase64(getImgixToken()) }
    val googleOAuthClientId = lazy { decodeBase64(getGoogleOAuthClientId()) }
    val appleClientId = lazy { decodeBase64(getAppleClientId()) }
    val appleRedirectUrl = lazy { decodeBase64(getAppleRedirectUrl()) }

    private fun decodeBase64(str: String): String {
        // For example, "aGk=" becomes "hi"; invalid Base64 throws IllegalArgumentException.
        return String(Base64.decode(str, Base64.DEFAULT), Charsets.UTF_8)
    }

    private external fun clientIdEncoded(): String

    private external fun clientSecretEncoded(): String

    private external fun chromecastAppIdEncoded(): String

    private external fun imgixTokenEncoded(): String

    private external fun googleOAuthClientIdEncoded(): String

    private external fun appleClientIdEncoded(): String

    private external fun appleRedirectUrlEncoded(): String

    /**
     * This returns the still-encoded text; JvmName avoids a JVM clash with the getter generated
     * for the clientId property.
     */
    @JvmStatic @JvmName("getClientId2")
    fun getClientId(): String {
        return clientIdEncoded()
    }

    @JvmStatic @JvmName("getClientSecret2")
    fun getClientSecret(): String {
        return clientSecretEncoded()
    }

    @JvmName("getChromecastAppId2")
    private fun getChromecastAppId(): String {
        return chromecastAppIdEncoded()
    }

    @JvmName("getImgixToken2")
    private fun getImgixToken(): String {
        return imgixTokenEncoded()
    }

    @JvmName("getGoogleOAuthClientId2")
    private fun getGoogleOAuthClientId(): String {
        return googleOAuthClientIdEncoded()
    }

    @JvmName("getAppleClientId2")
    private fun getAppleClientId(): String {
        return appleClientIdEncoded()
    }

    @JvmName("getAppleRedirectUrl2")
    private fun getAppleRedirectUrl(): String {
        return appleRedirectUrlEncoded()
    }

    init {
        // This runs after the lazy fields are created but before any is read.
        System.loadLibrary("native-lib")
    }
}
