package app.galvinix

import Mj.v_2
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class FiltersCollector(private val state: StateStore, private val viewModel: GalviNixViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        // Only FiltersChanged actions get through, unwrapped to their Filters before
        // FiltersChangedHandler sees them; other actions are ignored.
        v_2.h(
            v_2.r(
                state.actions
                    .filterIsInstance<FiltersChanged>()
                    .map { it.filters },
                FiltersChangedHandler(viewModel)
            )
        )
    }
}
