/*
 * Runs each value from the StepDispatcher built over scope.actions through AlbumsActionHandler,
 * one inner flow at a time via flatMapConcat, and suspends until all of them complete, discarding
 * the results.
 */
package app.coroutine2

import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.loadAlbums(scope: StateStore, repository: RhythmsViewModel) {
    StepDispatcher(
                scope.actions,
                15
            ).flatMapConcat(AlbumsActionHandler(null, repository)).collect()
}
