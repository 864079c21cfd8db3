/*
 * Handles a button click after casting the action to CallbackDialog. It sends a button_click event
 * to Firebase and Mixpanel with the button type and the view model's playlist action name. It then
 * applies ButtonClickStateUpdate(2, null) through transformState and emits Unit once.
 */
package ai.telvelio

import api.error.keyValue
import app.analytics2.AnalyticsProvider
import app.analytics2.AnalyticsTracker
import kotlinx.coroutines.flow.FlowCollector
import app.sync.Action

private suspend fun FlowCollector<Unit>.trackButtonClick(
    action: Action,
    viewModel: AiTelveLioViewModel,
) {
    action as CallbackDialog

    viewModel.analytics.trackEvent(
        null,
        "button_click",
        arrayOf(
            keyValue("AI customize songs", "button_type"),
            keyValue(AnalyticsTracker.playlistActionName(viewModel.action.playlistAction), "action"),
        ),
        setOf(AnalyticsProvider.Firebase, AnalyticsProvider.Mixpanel),
    )

    viewModel.transformState(ButtonClickStateUpdate(2, null))

    emit(Unit)
}
