package addmusic

import app.common.ActionFilterFlow
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun observeLoadingCoroutine(store: BaseStore<*, *, *>, viewModel: AddMusicViewModel) {
    // Store actions that pass filter 15 are handed to LoadingEffectMapper with this view model.
    ActionFilterFlow(store.actions, 15).flatMapConcat(LoadingEffectMapper(viewModel, null)).collect()
}
