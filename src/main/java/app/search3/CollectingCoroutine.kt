/*
 * Suspend function object that, when invoked, builds a collector from callback and handler and
 * collects the state flow into it until the coroutine is cancelled.
 */
package app.search3

import app.core.ErrorFlow as CallbackCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class CollectingCoroutine(
    val stateFlow: StateFlow<Any?>,
    val callback: Function0<*>,
    val handler: Function2<*, *, *>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = CallbackCollector(16, callback, handler)
        stateFlow.collect(collector)
    }
}
