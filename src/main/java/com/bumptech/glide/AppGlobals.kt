/*
 * Holds the app-wide component holder and records key-value pairs as Crashlytics custom keys, each
 * value passed to the setter for its own type.
 */
@file:JvmName("AppGlobals")

package com.bumptech.glide

import app.core2.ComponentHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** What the app-update screens need from the app graph; App sets it at start. */
@JvmField
var cacheInstance: ComponentHolder? = null

fun setCrashlyticsKeys(vararg pairs: Pair<String, Any?>) {
    val instance = FirebaseCrashlytics.getInstance()
    for (pair in pairs) {
        val key = pair.first
        when (val value = pair.second) {
            is Boolean -> instance.setCustomKey(key, value)
            is Int -> instance.setCustomKey(key, value)
            is Long -> instance.setCustomKey(key, value)
            is Float -> instance.setCustomKey(key, value)
            is Double -> instance.setCustomKey(key, value)
            // A null value is recorded as an empty string, and a value of any type not listed
            // here, such as a Char, is skipped without error.
            null, is String -> instance.setCustomKey(key, value ?: "")
        }
    }
}
