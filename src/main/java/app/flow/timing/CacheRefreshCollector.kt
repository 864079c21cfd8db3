/*
 * Runs refreshFetch in a fresh scope and returns only when the collection of source and every
 * coroutine launched in that scope finish. A failure in one of them cancels the rest and is
 * rethrown here.
 */
package app.flow.timing

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

internal suspend fun cacheRefresh(
    source: Flow<Any?>,
    cacheRef: Ref.ObjectRef<Job>,
    trigger: FlowCollector<Any?>,
    cacheMillis: Long,
) {
    // coroutineScope supplies the CoroutineScope receiver that refreshFetch needs.
    coroutineScope { refreshFetch(source, cacheRef, trigger, cacheMillis) }
}
