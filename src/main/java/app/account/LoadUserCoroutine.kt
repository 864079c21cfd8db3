package app.account

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

/**
 * Collects the LoadUser actions from the state store and handles
 * each one on the view model.
 */
internal suspend fun CoroutineScope.loadUserCoroutine(state: BaseStore<*, *, *>, viewModel: AccountViewModel) {
    // Only LoadUser actions pass; each is handled in order, and the next waits for the previous
    // handler.
    state.actions.filterIsInstance<LoadUserInfo>().onEach { action ->
        viewModel.handleLoadUserInfo(action)
    }.collect()
}
