/*
 * Feeds each store state's toProfile value into viewModel.onLoad and collects the result only for
 * its side effects.
 */
package app.account

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal class ProfileLoadContinuation(
    private val store: BaseStore<*, *, *>,
    private val viewModel: AccountViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @OptIn(ExperimentalCoroutinesApi::class)
        store.state.map { state ->
            state.toProfile
        }
            .flatMapLatest {
                // flatMapLatest drops an unfinished load for an older profile as soon as the state
                // changes.
                viewModel.onLoad(it)
            }
            .collect()
    }
}
