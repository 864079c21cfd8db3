/*
 * A store starting from SyncDefaults.initialState that, once built, launches two coroutines in its
 * own scope, so both end with that scope.
 */
package app.rewind

import app.analytics2.AnalyticsTracker
import app.dialog.SetRewindDialogDismissedUseCase
import app.search3.FlowEmitter
import app.sync.BaseStore
import app.sync.SyncDefaults
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RewindDialogPresenter(
    private val setRewindDialogDismissedUseCase: SetRewindDialogDismissedUseCase,
    private val analytics: AnalyticsTracker,
) : BaseStore(SyncDefaults.initialState) {

    init {
        val stateStore = store
        stateStore.scope.launch(block = SaveHistoryState(stateStore, this@RewindDialogPresenter))
        stateStore.scope.launch {
            // Each item of the emitter built on the store's actions goes to ProcessActions as it
            // passes.
            FlowEmitter(stateStore.actions, 21).onEach(ProcessActions(this@RewindDialogPresenter)).collect()
        }
    }

}
