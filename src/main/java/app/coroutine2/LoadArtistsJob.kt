package app.coroutine2

import Mj.v_2
import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadArtists(scope: StateStore, repository: RhythmsViewModel) {
    // Each load job passes a different number here; artists use 18.
    v_2.h(
        v_2.r(
            StepDispatcher(
                scope.actions,
                18
            ),
            ArtistsActionHandler(null, repository)
        )
    )
}
