package app.coroutine2

import Mj.v_2
import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadPlaylists(scope: StateStore, repository: RhythmsViewModel) {
    // Each load job passes a different number here; playlists use 16.
    v_2.h(
        v_2.r(
            StepDispatcher(
                scope.actions,
                16
            ),
            PlaylistsActionHandler(null, repository)
        )
    )
}
