/*
 * Prepares sharing for an action: marks loading, ramps volume down, then either opens the share
 * chooser with cached image URIs or queues the enabled stories that still lack a capture.
 */
package app.rewind

import app.sync.Action
import app.navigation.destination.StoryType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun RewindViewModel.syncMediaOnAction(
    collector: FlowCollector<Unit>,
    action: Action
) {
    updateState(RewindStateReducer.START_LOADING)

    fadeInVolume(player = player)

    val indices = state.value.stories.collectPlayableIndexes()
    // Stories whose image has not been captured yet
    val missing = indices.filter { it !in bitmapCache.keys }

    if (missing.isEmpty()) {
        val uris = indices.mapNotNull { bitmapCache[it] }
        saveSelectedStories(selectedStoryUris = uris, storyType = StoryType.ALL)
    } else {
        // The uncaptured indices are queued and only the first is marked as capturing; the rest
        // stay listed in selectedIndexes.
        selectedIndexes.clear()
        selectedIndexes += missing
        setState { copy(capturingSharableIndex = missing.firstOrNull()) }
    }

    collector.emit(Unit)
}
