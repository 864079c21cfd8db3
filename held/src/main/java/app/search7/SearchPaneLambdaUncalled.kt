/*
 * Renders the search pane. The padding overload lays out a column holding a search bar whose focus
 * is requested once, then crossfades on state.showSearchResults into the Boolean overload. That
 * overload shows AuthDependencyHolder.searchPane when true and tabBody otherwise. Both overloads
 * read the same state and callbacks held by the instance, and every search bar handler forwards to
 * onQueryChange.
 */
package app.search7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.appcomponent.AuthDependencyHolder
import app.rewind.ForwardingHandler
import app.searchbar.statusIcon
import app.store.DataStore
import app.ui3.ComposableLambda
import app.zumba.ui.ZumbaUiHelpers

class SearchPaneLambda(
    val arity: Int,
    val onTabClick: DataStore,
    val onQueryChange: (String) -> Unit,
    val tabIndicator: ComposableLambda,
    val tabBody: ComposableLambda,
    val state: NewSearchState,
) {

    @Composable
    operator fun invoke(pane: Boolean) {
        if (pane) {
            AuthDependencyHolder.searchPane(
                state = state,
                onQueryChange = onQueryChange,
                tabBody = tabIndicator,
                onCleared = onTabClick
            )
        } else {
            // The argument is read from state rather than from the pane value that chose this
            // branch.
            tabBody(!state.showSearchResults)
        }
    }

    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(modifier = Modifier.padding(padding)) {
            val focusRequester = remember { FocusRequester() }
            // Keyed on Unit, so focus is requested once when the column enters composition, not
            // again on each recomposition.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            // As an expression this when must cover every SearchScope value, so a new scope needs
            // its own placeholder.
            val placeholderText = when (state.searchScope) {
                SearchScope.GLOBAL -> stringResource(R.string.search_placeholder_global)
                SearchScope.MUSIC -> stringResource(R.string.search_placeholder_music)
                SearchScope.VIDEO -> stringResource(R.string.search_placeholder_video)
            }

            // Because && binds tighter than ||, the bar is collapsed only when no results are
            // shown, no search was performed and the scope is GLOBAL. For example, false, false
            // and MUSIC gives true, while false, false and GLOBAL gives false.
            val isExpanded = state.showSearchResults ||
                    state.wasSearchPerformed ||
                    state.searchScope != SearchScope.GLOBAL &&
                    !state.showSearchResults

            statusIcon(
                isExpanded,
                state.query,
                placeholderText,
                state.isLoadingVisible,
                remember(onQueryChange) { ForwardingHandler(1, onQueryChange) },
                remember(onQueryChange) { ForwardingHandler(2, onQueryChange) },
                remember(onQueryChange) { EventTrigger(0, onQueryChange) },
                remember(onQueryChange) { EventTrigger(1, onQueryChange) },
                remember(onQueryChange) { EventTrigger(2, onQueryChange) },
                focusRequester
            )

            ZumbaUiHelpers.crossfade(state.showSearchResults) { pane ->
                invoke(pane)
            }
        }
    }
}
