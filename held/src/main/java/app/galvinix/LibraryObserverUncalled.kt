/*
 * Sends the store's actions through SectionCollector with kind 5 and passes each emitted value to
 * a SaveMixLambda on the view model.
 */
package app.galvinix

import app.sections.SectionCollector
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class LibraryObserver(private val source: StateStore, private val viewModel: GalviNixViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val actions = source.actions
        // collect() suspends invoke until the flow completes or is cancelled.
        SectionCollector(actions, 5).onEach(SaveMixLambda(viewModel)).collect()
    }
}
