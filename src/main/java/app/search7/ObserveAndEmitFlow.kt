package app.search7

import Mj.v_2
import app.flow2.MultiStepSuspendLambda
import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.observeAndEmitFlow(store: StateStore, viewModel: SearchViewModel) {
    // Calls v_2.v rather than v_2.r, unlike the collectors that pass 5 to 8.
    v_2.h(v_2.v(DerivedFlow(store.actions, 9), MultiStepSuspendLambda(null, viewModel, 11)))
}
