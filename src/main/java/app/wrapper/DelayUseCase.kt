package app.wrapper

import kotlinx.coroutines.delay
import kotlin.time.Duration

/**
 * Suspends for the given duration, e.g. to keep a loader up for a minimum time.
 */
class DelayUseCase {

    suspend operator fun invoke(duration: Duration) {
        delay(duration)
    }
}
