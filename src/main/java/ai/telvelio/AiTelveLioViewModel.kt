/*
 * Drives the AI recommendations screen as a store whose init block launches its collectors in the
 * store scope and then dispatches Source. The Source handler copies the constructor's
 * recommendations into a state flow, which two collectors turn into the state's items and its
 * confirm flag. A rate-limit check flow, debounced by one second, writes the latest warning into
 * state. Progress and error callbacks toggle loading and set the error.
 */
package ai.telvelio

import addmusic.PlaylistAction as AddMusicPlaylistAction
import app.analytics2.AnalyticsTracker
import com.meldetor.appcompose.api.model.AiRateLimitFeature
import app.errors.ErrorManager
import playlist2.toRateLimitFeature as getFeature
import flows.FlowOperator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.music.list.MusicPlaylistUpdater
import music.MusicPlaylistUpdaterFactory
import app.music.list.MusicSearchStore
import app.home.PlaylistRepository
import app.search2.CloseToLimitData
import app.search2.PlaylistCreateRateLimitUseCase
import app.search2.PlaylistFeedbackSaver
import app.sync.BaseStore
import ui.error.UiError
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.map
import app.either.Success
import dagger.internal.Provider
import com.meldetor.shared.interfaces.MusicItem as Recommendation

/**
 * The initial state shows customization and hides confirm and loading until the launched
 * collectors run their reduces.
 */
class AiTelveLioViewModel(
    private val playlistAction: AddMusicPlaylistAction,
    internal val recommendations: List<Recommendation>,
    private val showCustomization: Boolean,
    updateMusicPlaylistUseCaseFactory: MusicPlaylistUpdaterFactory,
    private val isCloseToAiRateLimitUseCase: PlaylistCreateRateLimitUseCase,
    internal val markPlaylistForAiFeedbackUseCase: PlaylistFeedbackSaver,
    internal val musicAdapterItemInteractor: MusicSearchStore,
    internal val analytics: AnalyticsTracker,
    internal val errorManager: ErrorManager,
) : BaseStore<AiTelveLioState, AiTelveLioEvent, AiTelveLioEvent>(
    AiTelveLioState(
        action = playlistAction.action,
        items = emptyList(),
        isCustomizationVisible = true,
        isConfirmVisible = false,
        isLoadingVisible = false,
        rateLimitWarning = null,
        error = null,
    ),
) {

    // Built from the factory's injected providers for the target playlist.
    internal val updateMusicPlaylistUseCase: MusicPlaylistUpdater = updateMusicPlaylistUseCaseFactory.providers.let { providers ->
        MusicPlaylistUpdater(
            playlistAction.playlistId,
            (providers.repositoryProvider as Provider<*>).get() as PlaylistRepository,
            (providers.analyticsProvider as Provider<*>).get() as AnalyticsTracker,
        )
    }.also(::addCloseable)

    /**
     * Replay of one plus one extra slot with DROP_OLDEST means emitting never suspends.
     */
    private val events = MutableSharedFlow<AiTelveLioEvent>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Starts empty, so confirm stays hidden until Source is handled; assigning an equal list emits
     * nothing new.
     */
    private val recommendationState = MutableStateFlow<List<Recommendation>>(emptyList())

    init {
        observeSettings()
        observeSource()
        observeStatus()
        observeState()
        observeItems()
        observeProgress { isLoading: Boolean ->
            reduce { copy(isLoadingVisible = isLoading) }
        }
        handleErrors(errorManager) { error: UiError ->
            reduce { copy(error = error, isLoadingVisible = false) }
        }

        musicAdapterItemInteractor.screenName = "AiTelveLio"
        // Handled by observeSource, which publishes the recommendations.
        dispatch(Source)
    }

    /**
     * The empty collect is the terminal call that runs the flow; the reduce itself sits in onEach.
     */
    private fun observeSettings() = store.scope.launch {
        rateLimitWarnings().collect()
    }

    private fun observeSource() = store.scope.launch {
        actions.filterIsInstance<Source>().collect {
            recommendationState.value = recommendations
        }
    }

    private fun observeStatus() = store.scope.launch {
        recommendationState.collect { items ->
            reduce { copy(items = items) }
        }
    }

    /**
     * Runs once and overrides the initial true with the constructor flag.
     */
    private fun observeState() = store.scope.launch {
        reduce { copy(isCustomizationVisible = showCustomization) }
    }

    private fun observeItems() = store.scope.launch {
        // Confirm is shown only for a non-empty list, for example two items give true and none
        // give false.
        recommendationState.collect { items ->
            reduce { copy(isConfirmVisible = items.isNotEmpty()) }
        }
    }

    private suspend fun rateLimitWarnings(): Flow<*> {
        val feature: AiRateLimitFeature = playlistAction.action.getFeature()
        // Any non-Success result, or a value of another type, maps to null, which clears the
        // warning.
        val warnings: Flow<CloseToLimitData?> = isCloseToAiRateLimitUseCase.execute(feature).map { (it as? Success)?.value as? CloseToLimitData }
        // A value passes only after one second with no newer value, so values at 0 ms and 400 ms
        // yield only the second, at 1400 ms.
        val throttled = warnings.debounce(1.seconds)
        return FlowOperator(FlowOperator(throttled, 2), 1).onEach({ warning: CloseToLimitData? ->
                reduce { copy(rateLimitWarning = warning) }
            })
    }
}
