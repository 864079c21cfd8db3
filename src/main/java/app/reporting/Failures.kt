package app.reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Failures that are handled where they happen but should still reach the crash reports.
 */
object Failures {

    /** Records [throwable] as a non-fatal crash. */
    @JvmStatic
    fun capture(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
