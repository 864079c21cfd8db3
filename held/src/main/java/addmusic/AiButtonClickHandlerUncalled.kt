/*
 * Logs a button_click event to Firebase and Mixpanel, labelled by the playlist action, then
 * changes view model state depending on isLoading and emits one Unit.
 */
package addmusic

import analytics.AnalyticsPlatform
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector
import tracking.eventParam

internal suspend inline fun FlowCollector<Unit>.AiButtonClickHandler(it: Action,viewModel: AddMusicViewModel) {
  // Throws ClassCastException unless the action is an ActionHandler.
  val c1=it as ActionHandler
    // track event
    viewModel.analytics.trackEvent(
      null,
      eventName = "button_click",
      eventParam(when(viewModel.playlistAction.action) {
        app.effects.PlaylistAction.ADD -> "Add song with AI"
        app.effects.PlaylistAction.REPLACE -> "Replace song with AI"
        // A CREATE action throws here, before any event is logged or state changes.
        app.effects.PlaylistAction.CREATE -> throw IllegalStateException("Create action is not available for AiHeader")
      }, "button_type"),
      scopeTypes = setOf(AnalyticsPlatform.Firebase, AnalyticsPlatform.Mixpanel),
    )
    // Handle the action
    if(viewModel.isLoading) {
      viewModel.updateState(resetPlaying)
    } else viewModel.transformState(resettingState)
    emit(Unit)
}
