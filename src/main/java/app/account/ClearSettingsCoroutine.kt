package app.account

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

/**
 * Collects the ClearSettings actions from the state store and handles
 * each one on the view model.
 */
internal suspend fun CoroutineScope.clearSettingsCoroutine(state: BaseStore<*, *, *>, viewModel: AccountViewModel) {
    // Only ClearSettings actions pass; handlers run one at a time, in the order the actions
    // arrive.
    state.actions.filterIsInstance<Action.Settings.ClearSettings>().onEach { action ->
        viewModel.handleClearSettings(action)
    }.collect()
}
