package app.flow

import app.playlist5.AllKeys
import app.playlist5.CacheKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

/**
 * The events of [source] that concern [key], selected by [kind]: 10 passes the cache events of
 * that key and the every-key event (AllKeys), so a reader re-reads only when its own entry may
 * have changed.
 */
internal class KeyedEventFilter<T>(
    private val source: Flow<T>,
    private val key: Any?,
    private val kind: Int,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        require(kind == 10) { "KeyedEventFilter kind $kind" }
        source.filter { event -> event is AllKeys || (event is CacheKey && event.key == key) }
            .collect(collector)
    }
}
