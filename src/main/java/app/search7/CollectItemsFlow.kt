package app.search7

import Mj.v_2
import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectItemsFlow(store: StateStore, viewModel: SearchViewModel) {
    // Passes 6 to DerivedFlow; the sibling collectors pass 5, 7 and 8.
    v_2.h(v_2.r(DerivedFlow(store.actions, 6), SearchEventFlowLambdaB(null, viewModel)))
}
