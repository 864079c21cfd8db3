/*
 * Runs every value of a StepDispatcher over scope.actions through HistoryActionHandler in order
 * with flatMapConcat and suspends until the combined flow completes, keeping no emitted result.
 */
package app.coroutine2

import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.loadHistory(scope: StateStore, repository: RhythmsViewModel) {
    StepDispatcher(
                scope.actions,
                20
            ).flatMapConcat(HistoryActionHandler(null, repository)).collect()
}
