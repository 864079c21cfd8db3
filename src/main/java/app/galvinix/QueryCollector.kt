package app.galvinix

import Mj.v_2
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class QueryCollector(private val state: StateStore, private val viewModel: GalviNixViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        // Only PerformSearch actions pass, each reduced to its query string, so SearchQueryHandler
        // never receives other action types.
        v_2.h(
            v_2.r(
                state.actions
                    .filterIsInstance<PerformSearch>()
                    .map { query: PerformSearch -> query.query },
                SearchQueryHandler(viewModel)
            )
        )
    }
}
