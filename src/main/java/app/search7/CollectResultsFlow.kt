package app.search7

import Mj.v_2
import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectResultsFlow(store: StateStore, viewModel: SearchViewModel) {
    // Passes 7 to DerivedFlow and uses the C lambda variant.
    v_2.h(v_2.r(DerivedFlow(store.actions, 7), SearchEventFlowLambdaC(null, viewModel)))
}
