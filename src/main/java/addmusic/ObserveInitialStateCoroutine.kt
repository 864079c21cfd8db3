package addmusic

import app.common.ActionFilterFlow
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

suspend fun observeInitialStateCoroutine(store: BaseStore<*, *, *>, viewModel: AddMusicViewModel) {
    // As observeLoadingCoroutine, but with filter 14 and CodecLoader: the store's one Initialize starts the
    // initial-state observation, which never ends, once the store's actions are let go.
    CodecLoader(viewModel, null)(ActionFilterFlow(store.actions, 14).first()).collect()
}
