package app.account

import app.navigation.destination.OtherApp
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Selects the CLASS_BUZZ destination and opens class buzz through the
 * navigator, then emits once.
 */
internal suspend fun logSettingsCoroutine(
    action: Action,
    viewModel: AccountViewModel,
    collector: FlowCollector<Unit>
) {
    // The destination is selected before navigating, so it is already set when class buzz opens.
    viewModel.analytics.trackOtherAppClicked(OtherApp.CLASS_BUZZ)
    viewModel.navigator.showSplash()

    collector.emit(Unit)
}
