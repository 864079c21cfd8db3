/*
 * Collects the handle's flow, calling the action with the scope and each item in turn.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

internal class ActionRunner(
    val handle: SyncHandle,
    val action: suspend (Any?, Any?) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        handle.getFlow().collect { action(scope, it) }
    }
}
