package app.search3

import app.coroutine2.RefreshRhythms
import app.coroutine2.ShowRhythms
import app.either.Left
import app.either.Success
import kotlinx.coroutines.flow.FlowCollector
import mappers.toUiError

/**
 * Shows the songs right away when the store already holds them, otherwise
 * generates them first (reporting a failure as a [ui.error.UiError]),
 * then emits [Unit].
 */
suspend fun FlowCollector<Unit>.generateSongsFlow(
    viewModel: CustomizeAiRecommendedSongsViewModel
) {
    val store = viewModel.store
    // Existing rhythms mean songs were already generated, so they are refreshed and shown without
    // the loading state.
    if (store.state.value.allRhythms.isNotEmpty()) {
        store.dispatch(RefreshRhythms)
        store.dispatch(ShowRhythms)
    } else {
        viewModel.runWithLoading {
            val result = viewModel.generateSongs(Unit)
            // Only Success stores the songs and shows rhythms.
            if (result is Left) {
                viewModel.errors.emit(result.value.toUiError())
            }
            if (result is Success) {
                viewModel.onSongsGenerated(result.value)
                viewModel.store.dispatch(ShowRhythms)
            }
            result
        }
    }
    // Emitted on every path, including after a failure.
    emit(Unit)
}
