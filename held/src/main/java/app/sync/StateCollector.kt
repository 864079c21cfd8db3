/*
 * Collects the store's state flow into a SearchEffectMapper built from the function, recast as
 * two-argument, and 4.
 */
package app.sync

import app.flow2.SearchEffectMapper

internal class StateCollector(
    val state: StateStore,
    val function: suspend (Any?) -> Unit,
) {
    suspend operator fun invoke() {
        state.stateFlow.collect(SearchEffectMapper(function as Function2<Any?, Any?, Any?>, 4))
    }
}
