/*
 * Collects the view model's updates flow into a SearchEffectMapper built from the function and 2.
 */
package app.sync

import app.flow2.SearchEffectMapper

internal class UpdatesCollector(
    val state: PlayerViewModel,
    val function: suspend (Any?) -> Unit,
) {
    suspend operator fun invoke() {
        state.updates.collect(SearchEffectMapper(function, 2))
    }
}
