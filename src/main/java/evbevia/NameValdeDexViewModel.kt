/*
 * Runs the store behind the playlist-naming screen, which starts with the dialog visible, an empty
 * name and the theme name as the hint. On construction it launches collection of name-change
 * actions and a one-off rate-limit check, routes errors from the error manager into state, then
 * dispatches the opened action. Pending-progress observation is returned as a flow that sets the
 * loading flags, and it only runs while a caller collects it.
 */
package evbevia

import app.analytics2.AnalyticsTracker
import app.errors.ErrorManager
import kotlinx.coroutines.flow.catch
import ui.error.UiError
import app.search2.ValdeDexFeedbackHandler
import app.search2.CreatePlaylistInteractor
import app.search2.PlaylistCreateRateLimitUseCase
import app.sync.Action
import app.sync.BaseStore
import com.meldetor.appcompose.api.model.AiRateLimitFeature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class NameValdeDexViewModel(
    val themeId: String,
    themeName: String,
    val durationId: String,
    val createValdeDexUseCase: CreatePlaylistInteractor,
    val pendingValdeDexProgressUseCase: ValdeDexFeedbackHandler,
    val isCloseToAiRateLimitUseCase: PlaylistCreateRateLimitUseCase,
    val analytics: AnalyticsTracker,
    val errorManager: ErrorManager,
) : BaseStore<NameValdeDexState, Action, Any>(
    NameValdeDexState(
        isLoadingVisible = false,
        error = null,
        isNameDialogVisible = true,
        playlistHint = themeName,
        playlistName = "",
        rateLimitWarning = null,
    ),
) {
    val loadingFlow = MutableStateFlow(false)
    val nameDialogFlow = MutableStateFlow(false)

    init {
        val store = this.store
        store.scope.launch { collectPlaylistNameChanges(store) }
        scope.launch { checkRateLimitWarning() }
        handleErrors(errorManager) { error ->
            setState { copy(error = error) }
        }
        dispatch(NameValdeDexOpened)
    }

    internal suspend fun observePendingPlaylistProgress() =
        pendingValdeDexProgressUseCase.execute(Unit)
            .map { pendingProgress -> pendingProgress != null }
            .filter { hasPendingProgress -> hasPendingProgress }
            .onEach { loadingFlow.value = true }
            .onEach { setState { copy(isLoadingVisible = true) } }
            .catch { error -> errorManager.forwardSuspend(UiError(error, 3000L)) }

    /**
     * State stays unchanged when no close-to-limit data comes back.
     */
    internal suspend fun checkRateLimitWarning() {
        isCloseToAiRateLimitUseCase
            .fetchCloseToLimitData(AiRateLimitFeature.PlaylistCreate)
            ?.let { warning -> setState(ValdeDexStateUpdate(warning)) }
    }
}
