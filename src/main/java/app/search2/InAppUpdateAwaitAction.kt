/*
 * Turns the in-app update helper's updateFlow task into a suspending call that yields an
 * UpdateAvailabilityState.
 */
package app.search2

import app.ui3.InAppUpdateHelper
import kotlinx.coroutines.tasks.await

/**
 * Awaits the result of the in-app update helper's task.
 */
class InAppUpdateAwaitAction(
    private val inAppUpdateHelper: InAppUpdateHelper
) : AwaitAction<Unit, UpdateAvailabilityState>() {
    /**
     * Ignores the Unit param and delegates to awaitInAppUpdate.
     */
    override suspend fun execute(param: Unit): UpdateAvailabilityState {
        return awaitInAppUpdate()
    }

    suspend fun awaitInAppUpdate(): UpdateAvailabilityState {
        return inAppUpdateHelper.updateFlow.await()
    }
}
