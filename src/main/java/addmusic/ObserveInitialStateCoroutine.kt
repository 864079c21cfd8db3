package addmusic

import app.common.ActionFilterFlow
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun observeInitialStateCoroutine(store: BaseStore<*, *, *>, viewModel: AddMusicViewModel) {
    // Same wiring as observeLoadingCoroutine, but with filter 14 and CodecLoader.
    ActionFilterFlow(store.actions, 14).flatMapConcat(CodecLoader(viewModel, null)).collect()
}
