/*
 * Handles one NextPage action: at the last story it pauses the player and hides loading, otherwise
 * it moves storyIndex forward and seeks audio, then emits one Unit.
 */
package app.rewind

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal class AdvancePageCollector(
    private val source: Action,
    private val screen: RewindViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // Any other action type throws ClassCastException here.
        source as RewindAction.NextPage

        // Past the last story: stop playback instead of advancing
        if (screen.state.value.storyIndex + 1 > screen.state.value.stories.lastIndex) {
            // With five stories, index 4 lands here because 5 exceeds lastIndex 4.
            screen.player.pause()
            screen.transformState { copy(isLoadingVisible = false) }
        } else {
            screen.setState { copy(storyIndex = storyIndex + 1) }
            screen.seekToNextAudioIndex(screen.player)
        }

        collector.emit(Unit)
    }
}
