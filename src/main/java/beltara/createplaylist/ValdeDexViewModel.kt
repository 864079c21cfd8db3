/*
 * Store for the playlist creator state, starting with no themes, no selection, no error and every
 * flag false. Its init launches seven coroutines on the store scope, then routes loading progress
 * into isLoadingVisible and errors from errorManager into error. Only after all of that is set up
 * does it dispatch InitialState.
 */
package beltara.createplaylist

import app.analytics2.AnalyticsTracker
import app.errors.ErrorManager
import app.search2.GetPlaylistTemplateThemesUseCase
import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.launch

class ValdeDexViewModel(
    val errorManager: ErrorManager,
    val getPlaylistTemplateThemesUseCase: GetPlaylistTemplateThemesUseCase,
    val analytics: AnalyticsTracker,
) : BaseStore<CreateBeltaRaPlaylistState, Action, Any>(
    CreateBeltaRaPlaylistState(
        isLoadingVisible = false,
        selectedTheme = null,
        themes = emptyList(),
        sortedDurationRanges = null,
        selectedDuration = null,
        error = null,
        wasIntroAnimationShown = false,
        isCreatingPlaylist = false
    )
) {

    init {
        val store = this.store
        // Each block receives the store, null and this view model, and all seven share
        // store.scope.
        store.scope.launch(block = StreamCollector(store, null, this))
        store.scope.launch(block = SessionUpdater(store, null, this))
        store.scope.launch(block = SettingsAction(store, null, this))
        store.scope.launch(block = FragmentEvent(store, null, this))
        store.scope.launch(block = InitialConfig(store, null, this))
        store.scope.launch(block = FeaturePlayBinder(store, null, this))
        store.scope.launch(block = SelectionUiPresenter(store, null, this))
        observeProgress { loading -> setState { copy(isLoadingVisible = loading) } }
        handleErrors(errorManager) { error -> setState { copy(error = error) } }
        // Dispatched last, after the launches and the progress and error handlers are in place.
        dispatch(InitialState)
    }
}
