package app.account

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the settings through the navigator, then emits once.
 */
internal suspend fun settingsCollectorCoroutine(
    action: Action,
    viewModel: AccountViewModel,
    collector: FlowCollector<Unit>
) {
    viewModel.navigator.showSignupScreen()

    // Emits once, only after showSettings has returned to this coroutine.
    collector.emit(Unit)
}
