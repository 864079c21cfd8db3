package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.search4.AppUtils
import app.zumba.ui.ZumbaUiHelpers

/**
 * The two slots of the add-videos sheet: [kind] 0 the video search tab's results, 1 the search
 * suggestions, a picked one going to the store as SuggestionClicked.
 */
class ScreenLambda(val viewModel: AddVideoViewModelProvider, val kind: Int) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            ZumbaUiHelpers.searchRequestsScreen(viewModel.viewModel.videoSearchTabStateManager)
        } else {
            AppUtils.searchSuggestions(
                viewModel.suggestionsStateManager,
                true,
                remember(viewModel) { { query: Any?, _: Any? -> viewModel.onEvent(SuggestionClicked(query as String)) } },
            )
        }
    }
}
