package app.account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the settings through the navigator, then emits once.
 */
suspend fun settingsActionCoroutine(
    action: SettingsAction,
    viewModel: AccountViewModel,
    collector: FlowCollector<Unit>
) {
    viewModel.navigator.openSettings()

    // Emits once, only after openSettings has returned to this coroutine.
    collector.emit(Unit)
}
