/*
 * Fetches recommendations for the playlist action and reports the outcome as effects. Each
 * ActionHandler action, whether sent from init or by reload, runs fetchAndShowRecommendations.
 * That method calls the searcher alongside a 3-second delay, so the loader shows for at least that
 * long. A Left goes to the error manager, and CloseLoader follows 5000 ms later. A Success sends
 * NoRecommendations when the list is empty, otherwise OpenTelveLio.
 */
package app.ai

import addmusic.PlaylistAction
import app.either.Left
import app.either.Success
import app.filters.Bpm
import app.filters.RhythmOption
import app.errors.ErrorManager
import app.search2.ValdeDexSearcher
import app.search2.PlaylistActionParams
import app.sync.BaseStore
import app.wrapper.DelayUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import ui.error.UiError

class ValdeDexViewModel(
    val playlistAction: PlaylistAction,
    val songsRepository: Bpm?,
    val playlistRepository: RhythmOption?,
    val getAiTelveLioUseCase: ValdeDexSearcher,
    val delayUseCase: DelayUseCase,
    val errorManager: ErrorManager
) : BaseStore<AiLoaderState, Any, SpecialVariant>(AiLoaderState(playlistAction.action, null)) {

    init {
        // onEach suspends for the whole fetch, so actions that arrive during a fetch wait for it
        // to finish instead of running in parallel.
        store.scope.launch {
            store.actions
                .filterIsInstance<ActionHandler>()
                .onEach { fetchAndShowRecommendations() }
                .collect()
        }
        handleErrors(errorManager) { fetchAndShowRecommendations() }
        dispatch(ActionHandler)
    }

    /** Fetches the recommendations again, as the first dispatch does. */
    fun reload() = dispatch(ActionHandler)

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun fetchAndShowRecommendations() {
        // On failure, the error delay runs inside this async, so awaitAll waits at least 5
        // seconds, not 3, before moving on.
        val recommendationsResult = scope.async {
            val result = getAiTelveLioUseCase(
                PlaylistActionParams(playlistAction, songsRepository, playlistRepository)
            )
            if (result is Left) {
                handleErrorWithDelay(UiError(result.value, 5000L))
            }
            result
        }
        // Wait for the recommendations and for the minimum loader time
        awaitAll(recommendationsResult, scope.async { delayUseCase(3.seconds) })
        // getCompleted only works on a finished deferred, and awaitAll has just guaranteed that.
        val completed = recommendationsResult.getCompleted()
        // A Left sends nothing more here, since CloseLoader was already sent from the async.
        if (completed is Success) {
            val recommendations = completed.value as List<Any>
            if (recommendations.isEmpty()) {
                sendEffect { NoRecommendations }
            } else {
                sendEffect { OpenTelveLio(recommendations) }
            }
        }
    }

    private suspend fun handleErrorWithDelay(error: UiError) {
        errorManager.forwardSuspend(error)
        delay(error.duration)
        sendEffect { CloseLoader }
    }
}
