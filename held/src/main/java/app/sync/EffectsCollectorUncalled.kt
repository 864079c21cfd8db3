/*
 * Collects the view model's effects flow into a SearchEffectMapper built from the function and 1.
 */
package app.sync

import app.flow2.SearchEffectMapper

internal class EffectsCollector(
    val state: PlayerViewModel,
    val function: suspend (Any?) -> Unit,
) {
    suspend operator fun invoke() {
        state.effects.collect(SearchEffectMapper(function, 1))
    }
}
