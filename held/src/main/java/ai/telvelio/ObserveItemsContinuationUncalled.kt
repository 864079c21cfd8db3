/*
 * Copies the store's item list into view-model state by passing each emitted list to
 * replaceItemsLambda.
 */
package ai.telvelio

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal suspend fun AiTelveLioViewModel.observeItemsLambda(store: BaseStore<*, *, *>) {
    store.state
        .map { it.items }
        .onEach { replaceItemsLambda(it) }
        .collect()
}
