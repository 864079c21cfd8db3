/*
 * Immutable state for the rewind story viewer, with two derived views: the sound flag as a
 * SoundState, and whether a sharable capture index is set.
 */
package app.rewind

import timing.SoundState
import ui.error.UiError

data class RewindState(
    val storyIndex: Int,
    val isPaused: Boolean,
    val isSoundEnabled: Boolean,
    val isLoadingVisible: Boolean,
    val error: UiError?,
    val stories: List<RewindStory>,
    val instructorProfileUrl: String?,
    val capturingSharableIndex: Int?,
) {
    val soundState: SoundState
        get() = if (isSoundEnabled) SoundState.ON else SoundState.OFF

    val isCapturingSharable: Boolean
        get() = capturingSharableIndex != null
}
