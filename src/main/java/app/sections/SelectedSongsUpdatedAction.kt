package app.sections

import app.effects.SearchEvent

/**
 * Carries the current selection as an untyped List<*>, so it can hold items of any type.
 */
data class NotifySelectedMusicItemsUpdated(val songs: List<*>) :
 SearchEvent

/** The music search tab's selection changed, as the screens holding the tab observe it. */
typealias SelectedSongsUpdatedAction = NotifySelectedMusicItemsUpdated
