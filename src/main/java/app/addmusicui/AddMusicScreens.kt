package app.addmusicui

import addmusic.AddMusicState
import addmusic.AddMusicWishAction
import addmusic.QueryChanged
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import app.search4.AppUtils
import com.qualarel.zumba.R

/** Screens of the add-music sheet. */
object AddMusicScreens {

    /**
     * The sheet's body: the search field (typing goes to the store as QueryChanged, the keyboard's
     * search as Search), a progress bar while loading, then the [results] of the music search tab
     * once a search is shown, else the [suggestions].
     */
    @Composable
    fun bottomContent(
        state: AddMusicState,
        onEvent: (Any?) -> Unit,
        results: @Composable () -> Unit,
        suggestions: @Composable () -> Unit,
    ) {
        // Laid over the playlist's screen: it covers it and takes the taps on its blank spots.
        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).pointerInput(Unit) {}) {
            AppUtils.searchField(
                query = state.query,
                hint = stringResource(R.string.search_placeholder_music),
                enabled = true,
                onQueryChange = { onEvent(QueryChanged(it)) },
                onFocusChanged = {},
                onSearch = { onEvent(AddMusicWishAction.Search(it.trim())) },
            )
            // The AI header (AI suggestions for the action), off while the AI rate limit is reached.
            if (state.isAiHeaderVisible) {
                TextButton(onClick = { onEvent(AddMusicWishAction.ReplaceWithAi) }, enabled = !state.showRateLimitExceededBanner) {
                    Text(stringResource(R.string.add_music_ai_suggestions))
                }
                if (state.showRateLimitExceededBanner) {
                    Text(stringResource(R.string.add_music_ai_limit_reached))
                }
            }
            if (state.isLoadingVisible || state.isUpdateLoadingVisible) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            Box(Modifier.weight(1f)) {
                if (state.showSearchResults) results() else suggestions()
            }
            // The picked songs go into the playlist.
            Button(onClick = { onEvent(AddMusicWishAction.Add) }, enabled = state.isAddEnabled, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.add_music_add_selected))
            }
        }
    }
}
