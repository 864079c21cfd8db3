/*
 * Runs a refresh step for each state the store emits, filtered first, and cancels an unfinished
 * step as soon as a newer state arrives.
 */
package app.galvinix

import base.SyncStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest
import sync.SyncStateFlow

/**
 * Restarts the device music pipeline whenever the store's state changes.
 */
class RefreshCollector2(
    private val store: SyncStore,
    private val viewModel: GalviNixViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The empty collect only drives the flow, so this call stays suspended until the flow
        // completes.
        SyncedFilterFlow(SyncStateFlow(store.state, 9), 1)
            .transformLatest(RefreshPipelineStep(0, viewModel))
            .collect()
    }
}
