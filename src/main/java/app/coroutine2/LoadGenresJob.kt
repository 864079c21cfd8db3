package app.coroutine2

import Mj.v_2
import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadGenres(scope: StateStore, repository: RhythmsViewModel) {
    // Each load job passes a different number here; genres use 19.
    v_2.h(
        v_2.r(
            StepDispatcher(
                scope.actions,
                19
            ),
            GenresActionHandler(null, repository)
        )
    )
}
