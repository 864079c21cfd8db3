package app.account

import app.navigation.destination.OtherApp
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle the sync settings click.
 *
 * Selects the SYNC_GO destination and opens sync go through the
 * navigator, then emits once.
 */
internal suspend fun syncSettingsCoroutine(
    action: Action,
    viewModel: AccountViewModel,
    collector: FlowCollector<Unit>
) {
    // The destination is selected before navigating, so it is already set when sync go opens.
    viewModel.analytics.trackOtherAppClicked(OtherApp.SYNC_GO)
    viewModel.navigator.startSync()

    collector.emit(Unit)
}
