package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * One stage of a screen's background flow, chosen by kind: 2 drops a value equal to the one just
 * before it; 1 ends the stage quietly when upstream fails, so a failed lookup never ends the
 * screen's store scope.
 */
class FlowOperator<T>(private val upstream: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        (if (kind == 2) upstream.distinctUntilChanged() else upstream.catch { }).collect(collector)
}
