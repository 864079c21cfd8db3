package app.sections

import app.sync.Action
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Collects the actions of [store] and hands each of them to the section flow of [viewModel].
 */
class SectionStateCollector(
    private val store: StateStore,
    private val viewModel: SearchViewModel
) {

    suspend fun run() {
        val flow =
            SectionCollector(store.actions, 0)
                .flatMapLatest(SectionFlowMapper(viewModel, null))
        flow.collect()
    }
}
