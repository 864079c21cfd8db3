/*
 * Returns a suspend block that passes each shared-flow event to an EventCollector holding the
 * controller and both actions.
 */
package app.effects

import Q0.l1_2
import app.effects.EventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

internal fun submitEventsEffect(
  events: SharedFlow<Any?>,
  controller: l1_2,
  firstAction: () -> Unit,
  secondAction: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
  events.collect(EventCollector(controller, firstAction, secondAction, 8))
}
