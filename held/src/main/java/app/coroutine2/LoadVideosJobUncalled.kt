/*
 * Passes each value from a StepDispatcher over scope.actions to VideosActionHandler, concatenating
 * the resulting flows with flatMapConcat, and suspends in collect until they all finish, ignoring
 * emitted values.
 */
package app.coroutine2

import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.loadVideos(scope: StateStore, repository: RhythmsViewModel) {
    StepDispatcher(
                scope.actions,
                17
            ).flatMapConcat(VideosActionHandler(null, repository)).collect()
}
