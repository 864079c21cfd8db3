/*
 * Collects source with an ActiveJobLauncher that holds the cache slot, the loader, the duration
 * and the caller's scope. The call suspends until source completes.
 */
package app.flow.timing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.refreshFetch(
    source: Flow<Any?>,
    cacheRef: Ref.ObjectRef<Job>,
    loader: FlowCollector<Any?>,
    cacheMillis: Long,
) {
    source.collect(ActiveJobLauncher(cacheRef, loader, this, cacheMillis))
}
