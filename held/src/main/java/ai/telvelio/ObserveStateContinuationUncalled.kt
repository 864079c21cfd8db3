/*
 * Passes each closeToLimit value from the store state to submitLambda, which saves it as the
 * rate-limit warning.
 */
package ai.telvelio

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal suspend fun AiTelveLioViewModel.observeStateLambda(store: BaseStore<*, *, *>) {
    store.state
        .map { it.closeToLimit }
        .onEach { submitLambda(it) }
        .collect()
}
