package app.launch

import app.sync.StateStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches an effect of [store] on the store's scope; [code] tells the launch sites apart.
 */
class ScopeLauncher(val store: StateStore, val code: Int) {
    operator fun invoke(effect: suspend (StateStore) -> Unit): Job =
        store.scope.launch { effect(store) }
}
