package app.account

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the settings through the navigator, then emits once.
 */
internal suspend fun settingsActionCoroutine(
    action: Action,
    viewModel: AccountViewModel,
    collector: FlowCollector<Unit>
) {
    viewModel.navigator.openSettings()

    // Emits once, only after openSettings has returned to this coroutine.
    collector.emit(Unit)
}
