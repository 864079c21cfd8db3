package app.playlist.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State of the create-playlist menu ([PlaylistSheet]): whether it is expanded and which options it
 * offers (AI playlist = [primary], music playlist = [componentDisplayName], video playlist =
 * [showVideoOption]).
 */
class PlaylistSheetState(showAiOption: Boolean, showMusicOption: Boolean, showVideoOption: Boolean) {
    private val expanded = mutableStateOf(false)

    /** Whether the AI playlist option is offered. */
    val primary: MutableState<Boolean> = mutableStateOf(showAiOption)

    /** Whether the music playlist option is offered. */
    val componentDisplayName: MutableState<Boolean> = mutableStateOf(showMusicOption)

    /** Whether the video playlist option is offered. */
    val showVideoOption: MutableState<Boolean> = mutableStateOf(showVideoOption)

    /** True while the menu is expanded. */
    fun isEnabled(): Boolean = expanded.value

    fun collapse() {
        expanded.value = false
    }

    /** How many options the menu offers. */
    fun optionCount(): Int = listOf(primary.value, componentDisplayName.value, showVideoOption.value).count { it }

    /**
     * The main button while collapsed: with a single option offered it runs that option at once,
     * otherwise it expands the menu.
     */
    fun onMainButtonClick(onOpenAiPlaylist: () -> Unit, onCreateMusicPlaylist: () -> Unit, onCreateVideoPlaylist: () -> Unit) {
        if (optionCount() != 1) {
            expanded.value = true
            return
        }
        when {
            primary.value -> onOpenAiPlaylist()
            componentDisplayName.value -> onCreateMusicPlaylist()
            else -> onCreateVideoPlaylist()
        }
    }
}
