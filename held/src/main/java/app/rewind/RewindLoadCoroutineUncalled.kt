/*
 * Collects a flow built from the store's state and runs a PlaybackStateLambda tied to the view
 * model on each emitted value. invoke suspends until that flow completes.
 */
package app.rewind

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class RewindLoadCoroutine(
    private val store: BaseStore<*, *, *>,
    private val viewModel: RewindViewModel,
) {
    suspend operator fun invoke(): Unit =
        StoreStateFlow(store.state, 3)
            .onEach(
                PlaybackStateLambda(
                    null,
                    viewModel,
                ),
            )
            .collect()
}
