/*
 * Shows the music search tab from a MusicSearchTabState. resultsType chooses between an
 * empty-results placeholder and a column holding two section slots supplied by the caller.
 * expandedSection decides which slots are visible and whether the column scrolls. Each slot is
 * capped at the height measured by the surrounding box.
 */
package app.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.NoSearchResults

// Content of the music search tab: a placeholder when nothing was found, the sections otherwise.
@Composable
fun MusicSearchTabContent(
    musicSearchTabState: MusicSearchTabState,
    zinMusicSection: @Composable () -> Unit,
    galviNixSection: @Composable () -> Unit,
) {
    // Only NO_RESULTS shows the placeholder. Every other mode renders both slots, and their
    // visibility is left to expandedSection.
    when (musicSearchTabState.resultsType) {
        SearchSectionsMode.NO_RESULTS -> NoSearchResults(Modifier.padding(top = 115.dp))
        else -> contentWrapper(musicSearchTabState, zinMusicSection, galviNixSection)
    }
}

@Composable
private fun contentWrapper(
    musicSearchTabState: MusicSearchTabState,
    zinMusicSection: @Composable () -> Unit,
    galviNixSection: @Composable () -> Unit,
) {
    BoxWithConstraints {
        // The height is read from the BoxWithConstraints scope before the scrolling Column is
        // entered. Inside a verticalScroll the children get unbounded height, so this value is
        // what caps each section.
        val maxHeight = maxHeight
        // Scrolling is only enabled while no section is expanded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState(), musicSearchTabState.expandedSection == null),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Visible when nothing is expanded or when it is the expanded one. For example,
            // expandedSection == DEVICE_MUSIC hides this slot and leaves only the device section.
            AnimatedVisibility(
                visible = musicSearchTabState.expandedSection == null ||
                    musicSearchTabState.expandedSection == SearchSection.ZIN_MUSIC,
                modifier = Modifier.heightIn(max = maxHeight),
            ) {
                zinMusicSection()
            }
            // Unlike the first slot, this one sets an explicit fade-plus-expand enter animation.
            // Both slots use the default exit animation.
            AnimatedVisibility(
                visible = musicSearchTabState.expandedSection == null ||
                    musicSearchTabState.expandedSection == SearchSection.DEVICE_MUSIC,
                modifier = Modifier.heightIn(max = maxHeight),
                enter = fadeIn() + expandVertically(),
            ) {
                galviNixSection()
            }
        }
    }
}
