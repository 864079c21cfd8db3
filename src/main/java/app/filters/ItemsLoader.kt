/*
 * Suspends for as long as the store's actions flow lasts, and passes each SpecialityLoaded action
 * to ActionCollector.
 */
package app.filters

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class ItemsLoader(
    private val store: BaseStore<*, *, *>,
    private val viewModel: FiltersViewModel
) {
    /**
     * flatMapLatest cancels a handler still running when a newer SpecialityLoaded action arrives.
     */
    suspend operator fun invoke() {
        // Each SpecialityLoaded action stores its facets as the speciality options.
        ActionSelectorFlow(store.actions, 9)
            .flatMapLatest { action ->
                flow<Unit> { ActionCollector(action, viewModel)(this) }
            }
            .collect()
    }
}
