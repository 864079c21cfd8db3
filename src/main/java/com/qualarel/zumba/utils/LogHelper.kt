package com.qualarel.zumba.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.qualarel.zumba.BuildConfig

/**
 * Logging for the app: debug lines only in debug builds, errors always, and errors that Crashlytics
 * should also record.
 */
object LogHelper {

    @JvmStatic
    fun logIfDebug(tag: String, message: String) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, message)
        }
    }

    @JvmStatic
    fun logThrowable(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun logThrowableAndCrashlytics(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
        throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }
}
