/*
 * Keeps the duration dialog's choice in the store's state: every DurationSelected on the action
 * stream replaces selectedDuration, so the last pick wins.
 */
package beltara.createplaylist

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.Continuation

/**
 * On DurationSelected, puts the picked duration in the state.
 */
class SettingsAction(
    private val store: BaseStore<CreateBeltaRaPlaylistState, Action, Any>,
    completion: Continuation<Any?>?,
    private val viewModel: ValdeDexViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends invoke until the action stream ends or its coroutine is cancelled.
        store.actions.filterIsInstance<DurationSelected>().collect { action ->
            store.setState { copy(selectedDuration = action.duration) }
        }
    }
}
