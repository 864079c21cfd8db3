package app.dispatch2

import java.lang.Runnable as PendingTask
import java.lang.Runnable as Task
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared callback whose behaviour is selected by [kind]; [first] and [second] carry the captured values.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Task {

    override fun run() {
        val b1 = first as AtomicBoolean
        val c1 = second as PendingTask
        // compareAndSet lets the pending task execute at most once, even when run is called
        // repeatedly or concurrently.
        if (b1.compareAndSet(false, true)) {
            c1.run()
        }
    }
}
