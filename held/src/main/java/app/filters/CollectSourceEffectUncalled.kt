/*
 * Listens to the store's actions and, for each SectionClicked, stores its section as the state's
 * currentSection; the call suspends until the actions flow ends, so it needs its own coroutine.
 */
package app.filters

import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

suspend fun collectSourceEffect(flow: StateStore, viewModel: FiltersViewModel) {
    with(viewModel) {
        flow.actions
            .transform {
                when (it) {
                    is SectionClicked -> emit(it)
                    else -> Unit
                }
            }
            .onEach { sectionClicked ->
                updateState { state -> state.copy(currentSection = sectionClicked.section) }
            }
            .collect()
    }
}
