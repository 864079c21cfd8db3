/*
 * Collects the store's selector-8 actions and runs a GmsUtils built on the view model for each
 * one.
 */
package app.search5

import kotlinx.coroutines.CoroutineScope
import app.search3.FlowEmitter
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

internal class RunPagedLoad(
    private val repo: StateStore,
    private val viewModel: MusicSearchStore
) {
    suspend operator fun CoroutineScope.invoke() {
        // transformLatest cancels GmsUtils' work for an action once a newer action arrives.
        val transformed = FlowEmitter(repo.actions, 8).transformLatest(GmsUtils(viewModel))
        transformed.collect()
    }
}
