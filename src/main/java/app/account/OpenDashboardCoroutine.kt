package app.account

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

/**
 * Collects the OpenDashboard actions from the state store and handles
 * each one on the view model.
 */
internal suspend fun CoroutineScope.openDashboardCoroutine(state: BaseStore<*, *, *>, viewModel: AccountViewModel) {
    // Only OpenDashboard actions pass; each is handled in order, and the next waits for the
    // previous handler.
    state.actions.filterIsInstance<OpenDashboard>().onEach { action ->
        viewModel.handleOpenDashboard(action)
    }.collect()
}
