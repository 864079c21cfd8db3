/*
 * Feeds each store state's toFeed value into viewModel.onLoad, collecting only for side effects
 * until store.state ends or the caller is cancelled.
 */
package app.account

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
internal class ProfileLoadSuspendContinuation(
    private val store: BaseStore<*, *, *>,
    private val viewModel: AccountViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.state.map { state ->
            state.toFeed
        }
            .flatMapLatest {
                // Each new state cancels the previous onLoad flow, so loads never overlap.
                viewModel.onLoad(it)
            }
            .collect()
    }
}
