package addmusic

import Mj.v_2
import actions.ActionFilterFlow
import app.sync.StateStore

suspend fun observeLoadingCoroutine(store: StateStore, viewModel: AddMusicViewModel) {
    // Store actions that pass filter 15 are handed to LoadingEffectMapper with this view model.
    v_2.h(
        v_2.r(
            ActionFilterFlow(store.actions, 15),
            LoadingEffectMapper(viewModel, null)
        )
    )
}
