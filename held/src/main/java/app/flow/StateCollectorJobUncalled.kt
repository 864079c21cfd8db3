/*
 * Passes a SnapshotReader over holder to d_2.o and sends the result into a SwitchingCollector of
 * kind 0. This suspends until collectWith returns.
 */
package app.flow

import androidx.compose.runtime.d_2
import app.animation.SearchStateHolder
import compose.runtime.MutableValueHolder
import compose.runtime.ValueDelegateHolder

class StateCollectorJob(
    val holder: SearchStateHolder,
    val predicateState: MutableValueHolder,
) : suspend (ValueDelegateHolder) -> Unit {

    override suspend fun invoke(scope: ValueDelegateHolder) {
        val source = d_2.o(SnapshotReader(holder, 0))
        val collector = SwitchingCollector(scope, holder, predicateState, 0)
        source.collectWith(collector)
    }
}
