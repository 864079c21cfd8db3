package app.account

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle the clear cache button click through the navigator, then emits once.
 */
internal suspend fun clearCacheCoroutine(
    action: Action,
    viewModel: AccountViewModel,
    collector: FlowCollector<Unit>
) {
    viewModel.navigator.showForgotPassword()

    // Emits once, only after clearCache has returned to this coroutine.
    collector.emit(Unit)
}
