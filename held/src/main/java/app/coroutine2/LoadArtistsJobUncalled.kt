/*
 * Feeds each value from a StepDispatcher over scope.actions into ArtistsActionHandler with
 * flatMapConcat, so inner flows run strictly one after another, and suspends in collect until the
 * whole flow ends.
 */
package app.coroutine2

import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.loadArtists(scope: StateStore, repository: RhythmsViewModel) {
    StepDispatcher(
                scope.actions,
                18
            ).flatMapConcat(ArtistsActionHandler(null, repository)).collect()
}
