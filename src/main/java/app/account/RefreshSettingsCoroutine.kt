package app.account

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

/**
 * Collects the RefreshSettings actions from the state store and handles
 * each one on the view model.
 */
internal suspend fun CoroutineScope.refreshSettingsCoroutine(state: BaseStore<*, *, *>, viewModel: AccountViewModel) {
    // Only RefreshSettings actions pass; handlers run one at a time, in the order the actions
    // arrive.
    state.actions.filterIsInstance<Action.Settings.RefreshSettings>().onEach { action ->
        viewModel.handleRefreshSettings(action)
    }.collect()
}
