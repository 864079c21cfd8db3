package app.sections

import app.effects.SearchEvent

/**
 * Carries the current selection as an untyped List<*>, so it can hold items of any type.
 */
internal data class NotifySelectedMusicItemsUpdated(val songs: List<*>) :
 SearchEvent
