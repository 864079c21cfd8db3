/*
 * Routes every CloseFeedback action from the store into markDisplayed.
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
internal suspend fun FeedbackViewModel.observeAnalytics(scope: CoroutineScope, store: BaseStore<AiFeedbackState, *, *>) {
    // flatMapLatest cancels a markDisplayed that is still running when a newer CloseFeedback
    // arrives. collect() keeps this coroutine suspended for as long as the action stream runs.
    store.actions
        .filterIsInstance<CloseFeedback>()
        .flatMapLatest { action -> flow<Unit> { markDisplayed(this, action) } }
        .collect()
}
