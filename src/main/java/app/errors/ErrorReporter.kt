package app.errors

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a failure that the app recovers from: it is recorded in Crashlytics as a non-fatal
 * exception and nothing is rethrown.
 */
object ErrorReporter {

    @JvmStatic
    fun report(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
