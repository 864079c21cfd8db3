package addmusic

import app.analytics2.AnalyticsTracker
import store.ProgressObservable
import app.featureflags.FeatureFlagRouter
import app.flow2.SearchViewModelFactory
import app.home.PlaylistRepository
import app.errors.ErrorManager
import app.music.list.MiniPlayerVisibilityObserver
import app.music.list.MusicPlaylistUpdater
import music.MusicPlaylistUpdaterFactory as UpdateMusicPlaylistUseCaseFactory
import app.prefs.LambdaDispatcher
import app.search2.RateLimitFlowUseCase
import app.search7.ContentType
import app.sections.ClearEvent
import app.sections.CollapseAllSections
import app.sections.PerformSearch
import app.sections.ResetEvent
import app.sections.SectionsViewModelFactory
import app.sections.SelectedSongsUpdatedAction
import app.sync.Action
import app.sync.BaseStore
import app.ui.compose.SearchScreenPurpose
import dagger.internal.Provider as DependencyProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.merge
import com.meldetor.appcompose.api.model.AiRateLimitFeature
import app.either.Left
import app.search2.PlaylistActionParam
import ui.error.UiError
import app.tracking.TrackerType
import util.ListUtils

/**
 * Owns three child managers, each registered through addCloseable, so their lifetime is tied to
 * this store.
 */
class AddMusicViewModel(
    val playlistAction: PlaylistAction, musicSearchTabStateManagerFactory: SectionsViewModelFactory,
    searchSuggestionsStateManagerFactory: SearchViewModelFactory,
    updateMusicPlaylistUseCaseFactory: UpdateMusicPlaylistUseCaseFactory,
    val isMiniPlayerVisibleUseCase: MiniPlayerVisibilityObserver,
    val isAiRateLimitReachedUseCase: RateLimitFlowUseCase,
    val featuresManager: FeatureFlagRouter,
    val analytics: AnalyticsTracker,
    val errorManager: ErrorManager
) : BaseStore<AddMusicState, Action, NavEvent>(
    AddMusicState(false, false, null, "", true, false, emptyList(), playlistAction.action, false, false, false)
) {

    var isLoading=false
    var isBeltaRaDisabled=false
    val progressObservable = ProgressObservable()

    val musicSearchTabStateManager = musicSearchTabStateManagerFactory.createSectionState(SearchScreenPurpose.ADD_TO_PLAYLIST).also {
            addCloseable(it)
        }


    val searchSuggestionsStateManager = searchSuggestionsStateManagerFactory.createViewModel(
            ContentType.MUSIC).also {
            addCloseable(it)
        }


    /**
     * The repository and analytics come from the factory's providers. These casts throw if a
     * provider has another type.
     */
    val updateMusicPlaylistUseCase = MusicPlaylistUpdater(
            playlistAction.playlistId,
            (updateMusicPlaylistUseCaseFactory.providers.repositoryProvider as DependencyProvider<*>).get() as PlaylistRepository,
            (updateMusicPlaylistUseCaseFactory.providers.analyticsProvider as DependencyProvider<*>).get() as AnalyticsTracker
        ).also {
            addCloseable(it)
        }

    init {
        // Each effect runs in its own coroutine on the store's scope
        store.scope.launch { store.SearchEffect(this@AddMusicViewModel) }
        store.scope.launch { store.ReloadEffect(this@AddMusicViewModel) }
        store.scope.launch { observeInitialStateCoroutine(store, this@AddMusicViewModel) }
        store.scope.launch { store.RetryEffect(this@AddMusicViewModel) }
        store.scope.launch { observeLoadingCoroutine(store, this@AddMusicViewModel) }
        store.scope.launch { store.LoadPlaylistEffect(this@AddMusicViewModel) }
        store.scope.launch { store.ObserveSongEffect(this@AddMusicViewModel) }
        store.scope.launch { store.RefreshEffect(this@AddMusicViewModel) }
        store.scope.launch { store.ClearSearchEffect(this@AddMusicViewModel) }
        store.scope.launch { store.LoadSuggestionsEffect(this@AddMusicViewModel) }
        // The typed query goes to the state and to the suggestions.
        store.scope.launch {
            actions.filterIsInstance<QueryChanged>().collect { emitSourceEventCoroutine(FlowCollector {}, it, this@AddMusicViewModel) }
        }
        // Actions of these three types, coming from the section manager, are routed into this
        // store's handlers.
        store.observeChild(SelectedSongsUpdatedAction::class, musicSearchTabStateManager, SuspendCollectLambda(this, null))
        store.observeChild(ClearEvent::class, musicSearchTabStateManager, ResetSuspendLambda(this, null))
        store.observeChild(ResetEvent::class, musicSearchTabStateManager, DismissSuspendLambda(this, null))
        observeProgress(FlagSuspendLambda(0, this, null))
        collectProgress(progressObservable, FlagSuspendLambda(1, this, null))
        handleErrors(errorManager) { error -> updateState { it.copy(error = error) } }
        store.scope.launch { actions.filterIsInstance<AddMusicWishAction.Add>().collect { submit() } }
        store.scope.launch { actions.filterIsInstance<AddMusicWishAction.ReplaceWithAi>().collect { openReplaceWithAi() } }
        // Initialize is dispatched only after every effect, child observer and progress handler
        // above has been set up.
        dispatch(Initialize)
    }

    /** Runs [block] with each new value of [progress]'s running flag. */
    private fun collectProgress(progress: ProgressObservable, block: suspend (Boolean) -> Unit) {
        store.scope.launch { progress.asFlow().collect { block(it) } }
    }

    fun search(query: String): Flow<Unit> = flow { emitAll(searchWithTimeout(query, !isBeltaRaDisabled)) }

    fun reload(): Flow<Unit> = search(state.value.query)

    fun retryLoad(): Flow<Unit> { updateState { it.copy(error = null) }; return reload() }

    fun clearSearch(): Flow<Unit> { updateState { it.copy(query = "", showSearchResults = false) }; return search("") }

    suspend fun waitForSearchIdle() {
        // Gives the keyboard and the field time to settle before the results are shown again.
        transformState { delay(300); copy(showSearchResults = true) }
        updateState { LambdaDispatcher(6)(it) as AddMusicState }
    }

    suspend fun setSelectionActive(preserveAnimation: Boolean) {
        // Collapses only when some section is expanded. Otherwise nothing is dispatched and the
        // state is left unchanged.
        if ((state.value as AddMusicState).isAnySectionExpanded) {
            musicSearchTabStateManager.dispatch(CollapseAllSections(preserveAnimation))
            updateState { LambdaDispatcher(5)(it) as AddMusicState }
        }

    }

    suspend fun searchWithTimeout(query: String, permissionGranted :Boolean): Flow<Unit> {
        transformState { copy(showSearchResults = true) }
        ((this)).setSelectionActive(false)
        musicSearchTabStateManager.dispatch(PerformSearch(query))
        // The section-state flow goes through debounce with a 100 ms argument, then through two
        // MappedFlow stages.
        var flow: Flow<Unit> = musicSearchTabStateManager.state.drop(1).debounce(100.milliseconds).map { isLoading = false }
        // Progress is attached to the flow only when permission was not granted.
        if (!permissionGranted) {
            flow = flow.onStart { progress.update { it + 1 } }.onCompletion { progress.update { it - 1 } }
        }
        // The wrapper also runs toggleAiFlagCoroutine, which sets isBeltaRaDisabled to the
        // opposite of permissionGranted.
        return flow.onEach({
                toggleAiFlagCoroutine(
                    permissionGranted
                )
            })
    }

    /** LoadPlaylist: the screen opens on [playlistId]; its search starts from the empty query. */
    fun getPlaylistSongs(playlistId: Long): Flow<Unit> = search("")

    /** LoadSuggestions: the AI suggestions are the current query searched again with the AI permission. */
    fun onLoadSuggestions(): Flow<Unit> = reload()

    /** LoadSuggestionsAndObserveSong: the suggestions, while the mini player's visibility follows the playing song. */
    fun observeSong(): Flow<Unit> = merge(onLoadSuggestions(), observeMiniPlayer())

    /** LoadMore: the section manager keeps the pages; reaching the end searches the current query again. */
    fun onReachedEnd(): Flow<Unit> = reload()

    private fun observeMiniPlayer(): Flow<Unit> = flow {
        emitAll(isMiniPlayerVisibleUseCase.execute(Unit).map { visible -> updateState { it.copy(isMiniPlayerVisible = visible) } })
    }

    /**
     * Initialize: the mini player's visibility, the AI header (AI_MUSIC flag and the action, see beltaRaEnabledCollector)
     * and the rate-limit banner of the action's AI feature (ADD -> AddSong, else ReplaceSong) follow into the state.
     */
    fun observeInitialState(): Flow<Unit> {
        val aiHeader = flow { beltaRaEnabledCollector(this, this@AddMusicViewModel) }
            .map { enabled -> updateState { it.copy(isAiHeaderVisible = enabled) } }
        val feature = if (playlistAction.action == app.effects.PlaylistAction.ADD) AiRateLimitFeature.AddSong else AiRateLimitFeature.ReplaceSong
        val rateLimit = flow { emitAll(isAiRateLimitReachedUseCase.execute(feature)) }
            .map { result -> if (result.getOrNull() == true) updateState(StateResetReducer.resetPlaying) else updateState(StateResetReducer.resetIdle) }
        return merge(observeMiniPlayer(), aiHeader, rateLimit)
    }

    /**
     * Writes the picked songs into the playlist ([playlistAction]: added, or in place of the replaced
     * song), with the update loading shown meanwhile; on success the screen goes back, a failure is
     * shown as the screen's error.
     */
    suspend fun submit() {
        updateState { it.copy(isUpdateLoadingVisible = true) }
        val outcome = mapProgress {
            updateMusicPlaylistUseCase.updatePlaylist(PlaylistActionParam(playlistAction, state.value.addedSongs, null))
        }
        updateState { it.copy(isUpdateLoadingVisible = false) }
        if (outcome is Left<*>) errorManager.forwardSuspend(UiError(outcome.value, 3000L)) else sendEffect { NavEventBack }
    }

    /** The AI header's click, tracked as "Add song with AI" or "Replace song with AI"; then the AI flow opens. */
    fun openReplaceWithAi() {
        val buttonType = if (playlistAction.action == app.effects.PlaylistAction.ADD) "Add song with AI" else "Replace song with AI"
        analytics.trackEvent(null, "button_click", ListUtils.keyValue(buttonType, "button_type"), filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel))
        sendEffect { OpenReplaceWithAi(playlistAction) }
    }

    /** A clicked suggestion becomes the query and is searched. */
    fun onSuggestionClicked(query: String): Flow<Unit> {
        updateState { it.copy(query = query) }
        return search(query)
    }

}
