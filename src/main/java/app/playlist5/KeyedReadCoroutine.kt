/*
 * Emits CacheKey(p1) into the receiving collector, for use as a start event.
 */
package app.playlist5

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CacheEvent>.keyedReadCoroutine(p1: Any?) {
    emit(CacheKey(p1))
}
