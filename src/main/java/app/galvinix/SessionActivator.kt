/*
 * Handles RequestGalviNix by recording that a request was made, emitting the event's id as an
 * effect, and then emitting Unit to the collector.
 */
package app.galvinix

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class SessionActivator(private val holder: Action, private val viewModel: GalviNixViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val value = holder as GalviNixEvent.RequestGalviNix
        viewModel.requestedGalviNix = true
        viewModel._effect.emit(value.id)
        collector.emit(Unit)
    }
}
