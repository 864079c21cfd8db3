package app.reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports caught errors to Crashlytics as non-fatal exceptions.
 */
object CrashReporter {
    /** Records [recorded] as a non-fatal exception; [error] and [name] identify what failed. */
    @JvmStatic
    fun record(error: Throwable, name: String, recorded: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(recorded)
    }
}
