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
