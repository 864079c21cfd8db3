package app.zinmusic.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.insets.ContentInsets
import app.sectionui.SectionDisplayOptions
import app.search.NoSearchResults
import app.sheet.SheetViews
import app.zinmusic.ZinMusicSectionShowAllClicked
import app.zinmusic.ZinMusicSectionStateManager
import com.qualarel.zumba.R

/**
 * The catalogue (Zin music) section of the music search tab: its header with "see all", then the
 * loading indicator, the no-results text or its songs, drawn with the row of [displayOptions];
 * a collapsed section shows only the first songs, an expanded one scrolls them all and loads more.
 */
@Composable
fun ZinMusicSection(
    stateManager: ZinMusicSectionStateManager,
    displayOptions: SectionDisplayOptions,
    contentInsets: ContentInsets,
) {
    val state by stateManager.state.collectAsStateWithLifecycle()
    // With nothing to show (collapsed and no results) the section is left out.
    if (!state.canShowSeeAll) return
    Column(Modifier.padding(contentInsets)) {
        Row(
            Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.search_music_zin), style = MaterialTheme.typography.titleMedium)
            // Back from the expanded section is the screen's top bar (ZinMusicSectionBackClicked).
            if (!state.isExpanded && state.isSeeAllVisible) {
                TextButton(onClick = { stateManager.onEvent(ZinMusicSectionShowAllClicked) }) {
                    Text(stringResource(R.string.see_all))
                }
            }
            // The expanded section is filtered and sorted: the filters store's state reloads it.
            if (state.isExpanded) SheetViews.filtersButton(stateManager.searchFiltersStateManager) {}
        }
        when {
            state.isLoadingVisible -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            state.noResults -> NoSearchResults(Modifier.padding(top = 65.dp))
            // Expanded, the section scrolls its own list and asks for the next page at its end.
            state.isExpanded -> {
                val listState = rememberLazyListState()
                LazyColumn(state = listState) {
                    items(state.musicItems) { displayOptions.itemView(it) }
                }
                val atEnd by remember {
                    derivedStateOf {
                        val info = listState.layoutInfo
                        info.totalItemsCount > 0 && info.visibleItemsInfo.lastOrNull()?.index == info.totalItemsCount - 1
                    }
                }
                LaunchedEffect(atEnd) { if (atEnd) stateManager.loadMore() }
            }
            else -> state.musicItems.take(displayOptions.collapsedItemCount).forEach { displayOptions.itemView(it) }
        }
    }
}
