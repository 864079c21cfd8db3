package app.search7

import app.flow2.MultiStepSuspendLambda
import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

suspend fun CoroutineScope.observeAndEmitFlow(store: StateStore, viewModel: SearchViewModel) {
    // Calls transformLatest rather than onEach, unlike the collectors that pass 5 to 8.
    DerivedFlow(store.actions, 9).transformLatest(MultiStepSuspendLambda(null, viewModel, 11)).collect()
}
