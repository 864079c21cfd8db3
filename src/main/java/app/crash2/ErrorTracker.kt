package app.crash2

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's crash shield (served library): an object that threw once is remembered
 * (weakly) and skipped afterwards; the throwable is reported only while the shield is enabled and
 * the SDK is initialized.
 */
object ErrorTracker {

    fun reportError(obj: Any, throwable: Throwable) {
        CrashShieldHandler.handleThrowable(throwable, obj)
    }

    fun isTracked(obj: Any): Boolean {
        return CrashShieldHandler.isObjectCrashing(obj)
    }
}
