package app.galvinix



/**
 * The actions of the device-music section; its collectors pick their own kind out of the
 * section's actions.
 */
sealed interface GalviNixEvent : MusicFlowStep {
    /** The section's device music was asked for; [id] goes out as the section's effect. */
    data class RequestGalviNix(val id: String) : GalviNixEvent

    /** Reload the section: the state goes inactive and the refresh starts. */
    data object Refresh : GalviNixEvent

    /** Start loading the section's content. */
    data object Load : GalviNixEvent

    /** The clear-filters button was pressed. */
    data object ClearFiltersClicked : GalviNixEvent
}

/** "Show all" of the device-music section was pressed; the search tab expands this section. */
data object GalviNixSectionShowAllClicked : MusicFlowStep

/** Back was pressed in the expanded device-music section; the search tab shows both sections. */
data object GalviNixSectionBackClicked : MusicFlowStep

/** The selected device songs changed. */
data class GalviNixSelectionChanged(val songs: List<com.meldetor.shared.interfaces.MusicItem>) : MusicFlowStep

/** The search tab became visible again: the device music is reloaded. */
data object RefreshGalviNix : MusicFlowStep

/** Opens the device-music section on its own when it is the only one with results. */
typealias GalviNixSectionAction = GalviNixSectionShowAllClicked

/** Message sent when the expanded device-music section collapses. */
data object GalviNixSectionCollapsed
