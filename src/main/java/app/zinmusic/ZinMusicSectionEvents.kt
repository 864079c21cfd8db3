package app.zinmusic

import app.sync.Action
import com.meldetor.shared.interfaces.MusicItem

/** "Show all" of the Zin-music section was pressed; the search tab expands this section. */
data object ZinMusicSectionShowAllClicked : Action

/** Back was pressed in the expanded Zin-music section; the search tab shows both sections. */
data object ZinMusicSectionBackClicked : Action

/** The selected Zin songs changed. */
data class ZinMusicSelectionChanged(val songs: List<MusicItem>) : Action

/** The search tab was shown or hidden; a shown section reloads what it missed while hidden. */
data class SectionVisibilityChanged(val isVisible: Boolean) : Action

/** Opens the Zin-music section on its own when it is the only one with results. */
typealias ZinMusicSectionAction = ZinMusicSectionShowAllClicked
