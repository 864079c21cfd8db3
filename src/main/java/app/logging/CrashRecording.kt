package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records [throwable] as a non-fatal crash, with [value] kept under [key] for the report.
 */
fun recordThrowable(throwable: Throwable, key: String, value: Any?) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.setCustomKey(key, value.toString())
    crashlytics.recordException(throwable)
}
