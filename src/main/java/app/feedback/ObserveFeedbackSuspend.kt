/*
 * Routes every FeedbackTextChanged action from the store into submitText.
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
internal suspend fun FeedbackViewModel.observeFeedback(
    scope: CoroutineScope,
    store: BaseStore<AiFeedbackState, *, *>
) {
    // With flatMapLatest, a newer text change cancels any submitText still in progress, so the
    // latest text is the one that ends up in state. collect() suspends while the stream runs.
    store.actions
        .filterIsInstance<FeedbackTextChanged>()
        .flatMapLatest { action -> flow<Unit> { submitText(this, action) } }
        .collect()
}
