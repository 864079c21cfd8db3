package addmusic

import Mj.v_2
import actions.ActionFilterFlow
import app.sync.StateStore

suspend fun observeInitialStateCoroutine(store: StateStore, viewModel: AddMusicViewModel) {
    // Same wiring as observeLoadingCoroutine, but with filter 14 and CodecLoader.
    v_2.h(
        v_2.r(
            ActionFilterFlow(store.actions, 14),
            CodecLoader(viewModel, null)
        )
    )
}
