/*
 * Shows VideoSearchStore's state and routes the screen's input into it. Edits and focus go in as
 * actions through viewModel.dispatch, while keyboard submissions and picked suggestions call
 * onSuggestionPicked. A VideoSearchDismiss effect turns the back callback off and re-sends the
 * press. A filters button is placed above the results.
 */
package app.search6

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import allvideos.AllVideosQueryChanged
import app.appcomponent.AuthDependencyHolder
import app.flow2.SeeAllClicked
import app.search4.AppUtils
import app.sheet.SheetViews
import app.zumba.ui.ZumbaUiHelpers
import com.qualarel.zumba.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import search.FiltersChanged

/**
 * The video search screen: the query field, then the search suggestions while the field is
 * focused, otherwise the videos found. Back goes through the view
 * model while the screen is visible ([visibility]); once it asks to leave, the screen's own
 * handler steps aside.
 */
@Composable
fun AuthDependencyHolder.videoSearchRoot(viewModel: VideoSearchViewModel, visibility: StateFlow<Boolean>) {
    val visible by visibility.collectAsState()
    val store = viewModel.store
    val state by store.state.collectAsState()
    val scope = rememberCoroutineScope()
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val backCallback = remember(viewModel) {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When a query is being cleared, onBackPressed suspends in
                // debounceSearch(...).first() until the tab's first results update after the empty
                // search, and only then does this job end.
                scope.launch { store.onBackPressed() }
            }
        }
    }
    // This is reset on every recomposition, so the callback is off while the screen is hidden.
    backCallback.isEnabled = visible
    DisposableEffect(dispatcherOwner, backCallback) {
        dispatcherOwner?.onBackPressedDispatcher?.addCallback(backCallback)
        // Removing the callback on dispose, and adding it again when the owner changes, keeps one
        // registration for this screen. The newest enabled callback is asked first.
        onDispose { backCallback.remove() }
    }
    LaunchedEffect(viewModel) {
        store.effects.collect { effect ->
            if (effect is VideoSearchDismiss) {
                // The callback must be off before the re-send, or the dispatcher would hand the
                // press back to it.
                backCallback.isEnabled = false
                dispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
    // The first argument is the entry's text as searchSuggestions passes it; the second is unused.
    val onSuggestion = remember(viewModel) { { query: Any?, _: Any? -> store.onSuggestionPicked(query as String) } }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // Editing is allowed by isVisibleSearch, which is true in the store's initial state.
        AppUtils.searchField(
            query = state.query,
            hint = stringResource(R.string.search_hint_video),
            enabled = state.isVisibleSearch,
            onQueryChange = { viewModel.dispatch(AllVideosQueryChanged(it)) },
            onFocusChanged = { viewModel.dispatch(VideoSearchFocusChanged(it)) },
            onSearch = {
                store.suggestionsState.dispatch(SeeAllClicked(it))
                store.onSuggestionPicked(it)
            },
        )
        if (state.isLoadingVisible) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        Box(Modifier.weight(1f)) {
            if (state.showSearchResults) {
                // The tab is created once with the store, so hiding the results and showing them
                // again reuses its state.
                val tab = store.videoSearchTabStateManager
                Column {
                    // The videos' filters sheet: the tab searches again with the applied filters.
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // emit suspends but the button's callback cannot, so the applied filters
                        // are sent from the tab's own scope.
                        SheetViews.filtersButton(tab.searchFiltersStateManager) { tab.scope.launch { tab.events.emit(FiltersChanged(it)) } }
                    }
                    ZumbaUiHelpers.searchRequestsScreen(tab)
                }
            }
            // The list is composed after the results, so it covers them while it animates out.
            AppUtils.searchSuggestions(store.suggestionsState, !state.showSearchResults, onSuggestion)
        }
    }
}
