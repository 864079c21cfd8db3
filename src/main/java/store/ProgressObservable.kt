package store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Counts the jobs run through [runWith]; [asFlow] tells whether any of them is still running.
 */
class ProgressObservable {
    private val running = MutableStateFlow(0)

    /** True while at least one job runs. */
    fun asFlow(): Flow<Boolean> = running.map { it > 0 }.distinctUntilChanged()

    /** Runs [block], counted as running until it returns or throws. */
    suspend fun <T> runWith(block: suspend () -> T): T {
        running.update { it + 1 }
        try {
            return block()
        } finally {
            running.update { it - 1 }
        }
    }
}
