package app.playlist5

import app.error.errorFrom
import app.flow3.withFirebaseDbLogging
import app.result.Failure
import app.either.Success
import app.dispatch5.DispatchHolder
import java.util.concurrent.CancellationException

/**
 * Reads [key] through [cache], wrapping the value in [Success] or the mapped error in [Failure].
 * A CancellationException is rethrown to keep structured concurrency.
 */
internal suspend fun safeReadCoroutine(cache: DispatchHolder, key: Any?): Any? {
    return try {
        Success(cache.withFirebaseDbLogging(key))
    } catch (e: Throwable) {
        // Catching Throwable also catches cancellation. Rethrowing it lets cancellation reach the
        // caller instead of becoming a Failure.
        if (e is CancellationException) {
            throw e
        }
        Failure(errorFrom(e))
    }
}
