/*
 * Runs an AdvancePageCollector for every NextPage action the store emits; flatMapConcat finishes
 * each action before starting the next, and invoke suspends for as long as actions are collected.
 */
package app.rewind

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

internal class ObserveSecondaryCollector(
    private val store: BaseStore<*, *, *>,
    private val screen: RewindViewModel,
) {
    suspend operator fun invoke() {
        store.actions
            .filterIsInstance<RewindAction.NextPage>()
            .flatMapConcat { action -> flow { AdvancePageCollector(action, screen)(this) } }
            .collect()
    }
}
