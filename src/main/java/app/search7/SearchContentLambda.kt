/*
 * Renders search content from one SearchViewModel. The SearchTab overload picks the music results
 * screen or the video requests screen with a filters button, and the Boolean overload shows
 * suggestions from tabState.
 */
package app.search7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.flow3.Coroutines
import app.music2.LambdaDispatcher
import app.search4.AppUtils
import app.sheet.SheetViews
import app.zumba.ui.ZumbaUiHelpers
import kotlinx.coroutines.launch
import search.FiltersChanged

class SearchContentLambda(
    val viewModel: SearchViewModel,
    val arity: Int,
) {

    @Composable
    operator fun invoke(tab: SearchTab) {
        when (tab) {
            SearchTab.MUSIC -> {
                ZumbaUiHelpers.stateBoundScreen(
                    dep = viewModel.searchResults
                )
            }

            SearchTab.VIDEO -> {
                // This val shadows the tab parameter, so below this line tab means the video state
                // manager.
                val tab = viewModel.searchRequests
                Column {
                    // The videos' filters sheet: the tab searches again with the applied filters.
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // emit suspends, so the callback launches it in the manager's own scope
                        // rather than in the composition.
                        SheetViews.filtersButton(tab.searchFiltersStateManager) { tab.scope.launch { tab.events.emit(FiltersChanged(it)) } }
                    }
                    ZumbaUiHelpers.searchRequestsScreen(tab)
                }
            }
        }
    }
    @Composable
    operator fun invoke(showSuggestions: Boolean) {
        // The dispatcher is remembered with viewModel as its key, so it survives recomposition and
        // is rebuilt only for a new view model.
        AppUtils.searchSuggestions(
            viewModel.tabState,
            showSuggestions,
            remember(viewModel) { LambdaDispatcher(viewModel, 7) },
        )
    }
}
