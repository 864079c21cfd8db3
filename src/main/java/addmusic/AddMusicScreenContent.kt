package addmusic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.search4.AppUtils
import app.zumba.ui.ZumbaUiHelpers

/**
 * The two slots of the add-music sheet: [kind] 0 the music search tab's results, 1 the search
 * suggestions, a picked one going to the store as SuggestionClicked.
 */
class AddMusicScreenContent(val viewModel: AddMusicViewModelProvider, val kind: Int) {
    @Composable
    operator fun invoke() {
        val store = viewModel.viewModel
        if (kind == 0) {
            ZumbaUiHelpers.stateBoundScreen(store.musicSearchTabStateManager)
        } else {
            AppUtils.searchSuggestions(
                store.searchSuggestionsStateManager,
                true,
                remember(viewModel) { { query: Any?, _: Any? -> viewModel.onEvent(SuggestionClicked(query as String)) } },
            )
        }
    }
}
