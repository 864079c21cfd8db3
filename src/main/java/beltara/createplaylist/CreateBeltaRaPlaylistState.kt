/*
 * Immutable snapshot of playlist-creation state; any change yields a new instance, for example
 * through the data class's generated copy.
 */
package beltara.createplaylist

import com.meldetor.appcompose.api.model.ValdeDexDuration
import com.meldetor.appcompose.api.model.ValdeDexTheme
import ui.error.UiError

/**
 * Only isCreatingPlaylist has a default (false); every other property must be given at
 * construction.
 */
data class CreateBeltaRaPlaylistState(
    val isLoadingVisible: Boolean,
    val error: UiError?,
    val themes: List<ValdeDexTheme>,
    val selectedTheme: ValdeDexTheme?,
    val selectedDuration: ValdeDexDuration?,
    val sortedDurationRanges: List<ValdeDexDuration>?,
    val wasIntroAnimationShown: Boolean,
    val isCreatingPlaylist: Boolean = false
)
