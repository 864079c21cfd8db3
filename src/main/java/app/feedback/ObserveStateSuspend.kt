/*
 * Routes every CallbackDialog action from the store into submitFeedback.
 */
package app.feedback

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FeedbackViewModel.observeState(scope: CoroutineScope, store: BaseStore<AiFeedbackState, *, *>) {
    // flatMapLatest cancels a submitFeedback that is still suspended when another CallbackDialog
    // arrives. The second submission then runs from the start with the current state.
    store.actions
        .filterIsInstance<CallbackDialog>()
        .flatMapLatest { action -> flow<Unit> { submitFeedback(this, action) } }
        .collect()
}
