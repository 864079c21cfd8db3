// Stand-in (stubs/) for the push SDK's delivery setting, which can't be had here: it keeps the setting on the device.
package priority

import java.util.concurrent.Executors

/**
 * Applies a delivery setting off the calling thread.
 */
class PriorityTask {
    fun execute(item: PriorityItem) {
        executor.execute { PriorityHolder.getInstance().applied = item }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
