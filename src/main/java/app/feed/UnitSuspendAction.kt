/*
 * Holds an AiRateLimitAction with its Unit argument; execute forwards that argument to it.
 */
package app.feed

import app.store.AiRateLimitAction

class UnitSuspendAction(
    val flow: AiRateLimitAction<Unit, Any?>,
    val unit: Unit
) {
    suspend fun execute() = flow.execute(unit)
}
