/*
 * Handles an AiCustomizeApplied action by reporting an analytics event with the current BPM and
 * rhythm selections, then folding AiCustomizeAppliedEvent into the state and emitting Unit, so the
 * event reads the selections from before that state change.
 */
package app.search3

import app.analytics2.AnalyticsProvider
import app.format.toAnalyticsValue
import app.sync.Action
import app.analytics2.AnalyticsTracker
import app.util.toKeyValue
import kotlinx.coroutines.flow.FlowCollector

class AiCustomizeAnalyticsCollector(
	private val source: Action,
	private val store: SearchViewModel
) {

	suspend operator fun invoke(collector: FlowCollector<Unit>) {
		source as AiContextAction.AiCustomizeApplied
		// Throws ClassCastException if suggestionsStateManager is not an AnalyticsTracker.
		val tracker = store.suggestionsStateManager as AnalyticsTracker
		// A null BPM or rhythm is still passed to toKeyValue under its key; the event goes to both
		// Firebase and Mixpanel.
		tracker.trackEvent(
			null,
			event = "ai_customize_applied",
			params = arrayOf(
				store.uiState.value.selectedBpm?.toAnalyticsValue().toKeyValue("bpm"),
				store.uiState.value.selectedRhythm?.facet?.name.toKeyValue("rhythm")
			),
			providers = setOf(
				AnalyticsProvider.Firebase,
				AnalyticsProvider.Mixpanel
			)
		)
		store.transformState(AiContextEvents.AiCustomizeAppliedEvent)
		collector.emit(Unit)
	}
}
