/*
 * Runs a PageUriCollector for every CapturePage action the store emits; flatMapConcat finishes one
 * capture before starting the next, and invoke suspends for as long as actions are collected.
 */
package app.rewind

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

internal class ObserveStateCollector(
    private val store: BaseStore<*, *, *>,
    private val screen: RewindViewModel,
) {
    suspend operator fun invoke() {
        store.actions
            .filterIsInstance<RewindAction.CapturePage>()
            .flatMapConcat { action -> flow { PageUriCollector(action, screen)(this) } }
            .collect()
    }
}
