/*
 * Forwards into the calling collector the flow picked by variant: variant 0 emits every value of
 * the ControllerState's updates flow, and any other variant emits nothing.
 */
package app.controller

import app.controller.state.ControllerState
import app.search7.SearchTab
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal class ControllerFlowCollector(private val variant: Int) {

    suspend fun collect(collector: FlowCollector<Any?>, value: Any?) {
        when (variant) {
            0 -> {
                val controllerState = value as ControllerState
                collector.emitAll(controllerState.updates)
            }

            else -> {
                // This cast throws ClassCastException if value is not a SearchTab.
                value as SearchTab
                collector.emitAll(emptyFlow())
            }
        }
    }
}
