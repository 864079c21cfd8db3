/*
 * Runs a ClearLoadingState for every StateChanged action the store emits; flatMapConcat handles
 * them one after another, and invoke suspends for as long as actions are collected.
 */
package app.rewind

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

internal class ObserveTertiaryCollector(
    private val store: BaseStore<*, *, *>,
    private val screen: RewindViewModel,
) {
    suspend operator fun invoke() {
        store.actions
            .filterIsInstance<RewindAction.StateChanged>()
            .flatMapConcat { action -> flow { ClearLoadingState(action, screen)(this) } }
            .collect()
    }
}
