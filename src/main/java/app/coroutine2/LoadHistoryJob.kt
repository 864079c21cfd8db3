package app.coroutine2

import Mj.v_2
import app.filters.StepDispatcher
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadHistory(scope: StateStore, repository: RhythmsViewModel) {
    // Each load job passes a different number here; history uses 20.
    v_2.h(
        v_2.r(
            StepDispatcher(
                scope.actions,
                20
            ),
            HistoryActionHandler(null, repository)
        )
    )
}
