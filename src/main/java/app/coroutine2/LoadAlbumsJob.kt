package app.coroutine2

import Mj.v_2
import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadAlbums(scope: StateStore, repository: RhythmsViewModel) {
    // Each load job passes a different number here; albums use 15.
    v_2.h(
        v_2.r(
            StepDispatcher(
                scope.actions,
                15
            ),
            AlbumsActionHandler(null, repository)
        )
    )
}
