/*
 * Collects the state flow into a SignalDispatcher made from the start and stop callbacks,
 * suspending while collection lasts.
 */
package app.rewind

import flow.internal.SignalDispatcher
import kotlinx.coroutines.flow.StateFlow

internal class WatchStateCollector(
    private val stateFlow: StateFlow<Any?>,
    private val onStart: () -> Unit,
    private val onStop: () -> Unit
) {
    suspend operator fun invoke() {
        stateFlow.collect(SignalDispatcher(onStart, onStop, 1))
    }
}
