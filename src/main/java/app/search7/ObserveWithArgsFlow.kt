package app.search7

import Mj.v_2
import app.galvinix.SearchCoroutine
import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.observeWithArgsFlow(store: StateStore, viewModel: SearchViewModel) {
    // Like observeAndEmitFlow, calls v_2.v; SearchCoroutine receives 2 and the view model.
    v_2.h(v_2.v(DerivedFlow(store.actions, 10), SearchCoroutine(2, viewModel, null)))
}
