/*
 * Runs the AI feedback store's action loops, one for likes and one for dislikes. Each loop keeps
 * only its own action type and runs that action's handler inside a flow. Each call suspends for as
 * long as the store's actions flow keeps emitting.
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
internal suspend fun FeedbackViewModel.observeLike(scope: CoroutineScope, store: BaseStore<AiFeedbackState, *, *>) {
    // flatMapLatest cancels a like's handler that is still running when the next like arrives;
    // collect() only drives the chain.
    store.actions
        .filterIsInstance<LikeFeedback>()
        .flatMapLatest { action -> flow<Unit> { FeedbackCollectCoroutine(action, this@observeLike).invoke(this) } }
        .collect()
}

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FeedbackViewModel.observeDislike(scope: CoroutineScope, store: BaseStore<AiFeedbackState, *, *>) {
    store.actions
        .filterIsInstance<DislikeFeedback>()
        .flatMapLatest { action -> flow<Unit> { LayoutStateCoroutine(action, this@observeDislike).invoke(this) } }
        .collect()
}
