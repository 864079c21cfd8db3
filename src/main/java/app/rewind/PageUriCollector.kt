/*
 * Captures the page of a CapturePage action to a saved uri, then either saves that one story or
 * advances a multi-story capture. In a multi-story capture, selectedIndexes is a queue whose head
 * is the page being captured, and bitmapCache keeps each uri by index until the queue empties and
 * every cached playable uri is saved. A failure reports an error and ends the capture.
 */
package app.rewind

import app.either.Left
import app.either.Success
import ui.error.UiError
import app.navigation.destination.StoryType
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal class PageUriCollector(
    private val source: Action,
    private val screen: RewindViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val pageRenderState = (source as RewindAction.CapturePage).pageRenderState
        val result = screen.captureAndSaveBitmap(pageRenderState)
        when (result) {
            is Success -> {
                val uri = result.value
                val index = screen.state.value.capturingSharableIndex

                // Without a capturing index the uri is neither cached nor saved; only the final
                // check below may still stop loading.
                if (index != null) {
                    screen.bitmapCache[index] = uri

                    if (screen.selectedIndexes.isNotEmpty()) {
                        // Dropping the captured head turns [2, 5] into [5], and state then asks
                        // for index 5; turning [5] into an empty queue leads to the batch save.
                        screen.selectedIndexes.removeAt(0)
                        if (screen.selectedIndexes.isNotEmpty()) {
                            screen.setState {
                                copy(
                                    isLoadingVisible = true,
                                    capturingSharableIndex = screen.selectedIndexes[0]
                                )
                            }
                        } else {
                            val playableIndexes = screen.collectPlayableIndexes(screen.state.value.stories)
                            // mapNotNull skips indexes that have no cached uri, so the batch holds
                            // only pages that were actually captured.
                            val uris = playableIndexes.mapNotNull { screen.bitmapCache[it.toInt()] }
                            screen.saveSelectedStories(uris, StoryType.ALL)
                            screen.selectedIndexes.clear()
                            screen.setState { copy(isLoadingVisible = false) }
                        }
                    } else {
                        // Save single story
                        screen.saveSelectedStories(
                            listOf(uri),
                            screen.state.value.stories.getOrNull(index)?.let { screen.toStoryType(it) }
                        )
                        screen.setState { copy(isLoadingVisible = false) }
                    }
                }
            }

            is Left -> {
                val error = UiError(result.value, 3000L)
                screen.errorManager.forwardSuspend(error)
                // Clearing the queue ends a multi-story capture at its first failed page.
                screen.selectedIndexes.clear()
                screen.setState { copy(isLoadingVisible = false) }
            }
        }

        // With no page left to capture the capture is over: the page leaves the screen and sharing is enabled again.
        if (screen.selectedIndexes.isEmpty()) screen.updateState(RewindStateReducer.STOP_LOADING)
        collector.emit(Unit)
    }
}
