package app.search7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.flow3.Coroutines
import app.music2.LambdaDispatcher
import app.search4.AppUtils
import app.zumba.ui.ZumbaUiHelpers

class SearchContentLambda(
    val viewModel: SearchViewModel,
    val arity: Int,
) {

    @Composable
    operator fun invoke(tab: SearchTab) {
        // Each tab renders its own child holder from the view model, so a new SearchTab needs its
        // own branch.
        when (tab) {
            SearchTab.MUSIC -> {
                ZumbaUiHelpers.stateBoundScreen(
                    dep = viewModel.searchResults
                )
            }

            SearchTab.VIDEO -> {
                ZumbaUiHelpers.searchRequestsScreen(viewModel.searchRequests)
            }
        }
    }
    @Composable
    operator fun invoke(showSuggestions: Boolean) {
        // remember keeps one LambdaDispatcher across recompositions, rebuilt only when viewModel
        // changes.
        AppUtils.searchSuggestions(
            viewModel.tabState,
            showSuggestions,
            remember(viewModel) { LambdaDispatcher(viewModel, 7) },
        )
    }
}
