/*
 * Collects the view model's events flow into a SearchEffectMapper built from the function and 3.
 */
package app.sync

import app.flow2.SearchEffectMapper

internal class EventsCollector(
    val state: PlayerViewModel,
    val function: suspend (Any?) -> Unit,
) {
    suspend operator fun invoke() {
        state.events.collect(SearchEffectMapper(function, 3))
    }
}
