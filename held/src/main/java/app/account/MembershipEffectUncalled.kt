/*
 * Feeds each store state's toMagazine value into viewModel.onRefreshUser and collects the result
 * only for side effects, suspending until store.state ends or is cancelled.
 */
package app.account

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal class MembershipEffect(
    private val store: BaseStore<*, *, *>,
    private val viewModel: AccountViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @OptIn(ExperimentalCoroutinesApi::class)
        store.state
            .map {
                it.toMagazine
            }
            .flatMapLatest {
                // A new state cancels the previous onRefreshUser flow before the next one starts.
                viewModel.onRefreshUser(it)
            }
            .collect()
    }
}
