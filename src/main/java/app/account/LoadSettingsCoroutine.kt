package app.account

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

/**
 * Collects the LoadSettings actions from the state store and handles
 * each one on the view model.
 */
internal suspend fun CoroutineScope.loadSettingsCoroutine(state: BaseStore<*, *, *>, viewModel: AccountViewModel) {
    // Only LoadSettings actions pass; each is handled in order, and the next waits until the
    // previous handler returns.
    state.actions.filterIsInstance<Action.Settings.LoadSettings>().onEach { action ->
        viewModel.handleLoadSettings(action)
    }.collect()
}
