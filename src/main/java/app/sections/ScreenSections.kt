package app.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.effects.AddPickedVideos
import app.effects.AddVideoState
import app.effects.QueryChanged
import app.effects.SearchFieldFocusChanged
import app.effects.SuggestionClicked
import app.search4.AppUtils
import com.qualarel.zumba.R

/** Screens of the add-videos sheet. */
object ScreenSections {

    /**
     * The sheet's body: the search field (typing goes to the store as QueryChanged, focus as
     * SearchFieldFocusChanged, the keyboard's search as SuggestionClicked), a progress bar while loading, then the [results] of the video
     * search tab once a search is shown, else the [suggestions], then Add (the picked videos go into the playlist).
     */
    @Composable
    fun addVideoContent(
        state: AddVideoState,
        onEvent: (Any?) -> Unit,
        results: @Composable () -> Unit,
        suggestions: @Composable () -> Unit,
    ) {
        Column(Modifier.fillMaxSize()) {
            AppUtils.searchField(
                query = state.query,
                hint = stringResource(R.string.search_placeholder_video),
                enabled = true,
                onQueryChange = { onEvent(QueryChanged(it)) },
                onFocusChanged = { onEvent(SearchFieldFocusChanged(it)) },
                onSearch = { onEvent(SuggestionClicked(it.trim())) },
            )
            if (state.isLoadingVisible || state.isUpdateLoadingVisible) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            Box(Modifier.weight(1f)) {
                if (state.showSearchResults) results() else suggestions()
            }
            Button(onClick = { onEvent(AddPickedVideos) }, enabled = state.addedVideos.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.add_music_add_selected))
            }
        }
    }
}
