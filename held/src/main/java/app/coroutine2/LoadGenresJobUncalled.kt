/*
 * Collects the StepDispatcher over scope.actions, turning each value into a GenresActionHandler
 * flow that flatMapConcat runs to completion before taking the next, and returns only when
 * everything finishes.
 */
package app.coroutine2

import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.loadGenres(scope: StateStore, repository: RhythmsViewModel) {
    StepDispatcher(
                scope.actions,
                19
            ).flatMapConcat(GenresActionHandler(null, repository)).collect()
}
