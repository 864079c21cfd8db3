/*
 * Listens for FiltersChanged actions on the store's action stream and takes the filters value from
 * each one. It runs the handler built from the view model on each value in turn. flatMapConcat
 * waits for each handler flow to finish before it starts the next.
 */
package app.galvinix

import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

class FiltersCollector(private val state: StateStore, private val viewModel: GalviNixViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        state.actions
                    .filterIsInstance<FiltersChanged>()
                    .map { it.filters }.flatMapConcat(FiltersChangedHandler(viewModel)).collect()
    }
}
