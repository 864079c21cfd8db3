/*
 * Feeds every event of the shared flow to ToggleEventCollector until the coroutine is cancelled.
 */
package app.galvinix

import kotlinx.coroutines.flow.MutableSharedFlow

internal class CollectFlowLambda(
    private val flow: MutableSharedFlow<SearchEvent>,
) {
    suspend operator fun invoke() {
        flow.collect(ToggleEventCollector)
    }
}
