package ai.telvelio

import app.sync.BaseStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

// Only the latest settings value is handled; a newer one cancels the running handler.
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun AiTelveLioViewModel.observeSettingsLambda(store: BaseStore<*, *, *>) {
    // Each state is narrowed to playbackSettings; map does not drop repeats, so equal settings are
    // applied again.
    store.state
        .map { it.settings }
        .map { it.playbackSettings }
        .mapLatest { applyPlaybackSettings(it) }
        .collect()
}
