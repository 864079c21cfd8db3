/*
 * Listens for PerformSearch actions on the store and takes the query text from each one. It runs
 * the search handler built from the view model on each query. flatMapConcat waits for each handler
 * flow to finish before it starts the next.
 */
package app.galvinix

import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

class QueryCollector(private val state: StateStore, private val viewModel: GalviNixViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        state.actions
                    .filterIsInstance<PerformSearch>()
                    .map { query: PerformSearch -> query.query }.flatMapConcat(SearchQueryHandler(viewModel)).collect()
    }
}
