package addmusic

import app.common.ActionFilterFlow
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest

suspend fun observeLoadingCoroutine(store: BaseStore<*, *, *>, viewModel: AddMusicViewModel) {
    // Store actions that pass filter 15 are handed to LoadingEffectMapper with this view model. Its flows never end:
    // a newer action cancels the one running, so the store's actions keep flowing.
    ActionFilterFlow(store.actions, 15).flatMapLatest(LoadingEffectMapper(viewModel, null)).collect()
}
