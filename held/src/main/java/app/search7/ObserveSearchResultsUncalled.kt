/*
 * Collects store actions through a DerivedFlow and a shared cache, running queryChangeHandler for
 * each emitted value; suspends while collection lasts.
 */
package app.search7

import app.flow.timing.cacheShared
import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore

suspend fun observeSearchResults(store: StateStore, viewModel: SearchViewModel) {
    DerivedFlow(store.actions, 11)
        .cacheShared()
        .collect{
            queryChangeHandler(viewModel)
        }
}
