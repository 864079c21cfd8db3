/*
 * Shows MusicSearchStore's state and routes the screen's input into it. Edits and focus go in as
 * actions through viewModel.dispatch, while keyboard submissions and picked suggestions call
 * onSuggestionPicked directly. A SearchClosed effect makes the back callback turn itself off and
 * re-send the press.
 */
package app.search5

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import allmusic.AllMusicQueryChanged
import app.appcomponent.AuthDependencyHolder
import app.flow2.SeeAllClicked
import app.search4.AppUtils
import app.zumba.ui.ZumbaUiHelpers
import com.qualarel.zumba.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The music search screen: the query field, then the search suggestions while the field is
 * focused, otherwise the music found (Zin music and the device's music). Back goes through the view
 * model while the screen is visible ([visibility]); once it asks to leave, the screen's own
 * handler steps aside.
 */
@Composable
fun AuthDependencyHolder.musicSearchRoot(viewModel: SearchViewModel, visibility: StateFlow<Boolean>) {
    val visible by visibility.collectAsState()
    val store = viewModel.store
    val state by store.state.collectAsState()
    val scope = rememberCoroutineScope()
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // Keeping one callback per view model means recomposition neither rebuilds it nor registers a
    // second copy.
    val backCallback = remember(viewModel) {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // handleOnBackPressed cannot suspend, so the press runs in the composition's
                // scope. This matters because onBackPressed may wait 300 ms in reloadSuggestions.
                scope.launch { store.onBackPressed() }
            }
        }
    }
    // This runs on each recomposition. While the screen is hidden the callback is off, and back
    // goes to the dispatcher's other callbacks.
    backCallback.isEnabled = visible
    DisposableEffect(dispatcherOwner, backCallback) {
        // The dispatcher asks the most recently added enabled callback first. onDispose removes
        // this one so a screen that has been left keeps no handler. With no owner, back is not
        // handled here.
        dispatcherOwner?.onBackPressedDispatcher?.addCallback(backCallback)
        onDispose { backCallback.remove() }
    }
    // This runs on the first composition with the initial value and again on each change; the
    // store passes the value to updateSectionVisibility.
    LaunchedEffect(visible) {
        store.onVisibilityChanged(visible)
    }
    LaunchedEffect(viewModel) {
        store.effects.collect { effect ->
            if (effect is SearchClosed) {
                // The callback is turned off first, or the re-sent press would come straight back
                // to it and into the store again.
                backCallback.isEnabled = false
                dispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
    val onSuggestion = remember(viewModel) { { query: Any?, _: Any? -> store.onSuggestionPicked(query as String) } }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        AppUtils.searchField(
            query = state.query,
            hint = stringResource(R.string.search_hint_music),
            enabled = state.isQueryEnabled,
            onQueryChange = { viewModel.dispatch(AllMusicQueryChanged(it)) },
            onFocusChanged = { viewModel.dispatch(SearchFieldFocusChanged(it)) },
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
                ZumbaUiHelpers.stateBoundScreen(store.musicSearchTabStateManager)
            }
            // It is drawn after the results in the Box, so the list lies above them while it
            // animates out.
            AppUtils.searchSuggestions(store.suggestionsState, !state.showSearchResults, onSuggestion)
        }
    }
}
