/*
 * Feeds each emission of the shared flow to an ActionCallback wrapping callback; shared-flow
 * collection never ends normally, so invoke suspends until cancelled.
 */
package app.feedback

import app.ui.lazy.ActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class EmitActionCoroutine(
    private val channel: SharedFlow<*>,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        channel.collect(ActionCallback(1, callback))
    }
}
