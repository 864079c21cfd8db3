package app.search7

import Mj.v_2
import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectSearchFlow(store: StateStore, viewModel: SearchViewModel) {
    // Passes 8 to DerivedFlow; each collector uses its own number.
    v_2.h(v_2.r(DerivedFlow(store.actions, 8), SearchEventFlowLambdaD(null, viewModel)))
}
