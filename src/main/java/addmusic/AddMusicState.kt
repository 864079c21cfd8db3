/*
 * Immutable UI state for adding music; the derived values are computed once per instance, so each
 * copy recomputes them.
 */
package addmusic

import com.meldetor.shared.interfaces.MusicItem
import ui.error.UiError
import app.effects.PlaylistAction

data class AddMusicState(
    val isLoadingVisible: Boolean,
    val isUpdateLoadingVisible: Boolean,
    val error: UiError?,
    val query: String,
    val showSearchResults: Boolean,
    val isAnySectionExpanded: Boolean,
    val addedSongs: List<MusicItem>,
    val action: PlaylistAction,
    val isMiniPlayerVisible: Boolean,
    val isAiHeaderVisible: Boolean,
    val showRateLimitExceededBanner: Boolean,
    val aiDisabled: Boolean = false,
    val autoSearchTriggered: Boolean = false,
    val status: AddMusicStateStatus = AddMusicStateStatus.Idle,
    val hasError: Boolean = false,
    val isLoading: Boolean = false,
) {
    /**
     * Sum of each added song's duration: songs of 120 and 95 give 215, and no songs give 0.
     */
    val totalDuration: Int = addedSongs.sumOf { it.duration }
    /**
     * False while an update is loading or while no song has been added.
     */
    val isAddEnabled: Boolean = !isUpdateLoadingVisible && addedSongs.isNotEmpty()
}

enum class AddMusicStateStatus { Idle, Searching }
