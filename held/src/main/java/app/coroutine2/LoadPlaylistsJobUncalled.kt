/*
 * Maps each value from the StepDispatcher over scope.actions through PlaylistsActionHandler with
 * flatMapConcat, so one inner flow finishes before the next starts, and suspends until the
 * combined flow completes.
 */
package app.coroutine2

import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.loadPlaylists(scope: StateStore, repository: RhythmsViewModel) {
    StepDispatcher(
                scope.actions,
                16
            ).flatMapConcat(PlaylistsActionHandler(null, repository)).collect()
}
