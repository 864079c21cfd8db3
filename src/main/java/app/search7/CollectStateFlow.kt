package app.search7

import Mj.v_2
import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectStateFlow(store: StateStore, viewModel: SearchViewModel) {
    // Passes 5 to DerivedFlow; each sibling collector passes its own number.
    v_2.h(v_2.r(DerivedFlow(store.actions, 5), SearchEventFlowLambda(null, viewModel)))
}
