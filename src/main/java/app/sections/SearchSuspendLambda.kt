/*
 * Builds a coroutine block that collects the effects with SearchEventCollector; collecting a
 * shared flow suspends until cancelled.
 */
package app.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal fun collectSearchEffects(
 effects: MutableSharedFlow<SearchScreenEffect>,
): suspend CoroutineScope.() -> Unit = {
 effects.collect(SearchEventCollector)
}
