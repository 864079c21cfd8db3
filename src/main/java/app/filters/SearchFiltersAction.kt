package app.filters

import com.meldetor.appcompose.api.model.Facet

/**
 * Actions of the search filters sheet.
 */
interface SearchFiltersAction : PlaylistSource {

    /** The speciality facets were loaded. */
    data class SpecialityLoaded(val items: List<Facet>) : SearchFiltersAction

    /** The list's filter button was tapped: the sheet shows, and the filters in state are applied again. */
    data object SettingsApplied : SearchFiltersAction

    /** A rhythm was chosen in the sheet. */
    data class RhythmSelected(val rhythm: RhythmOption) : SearchFiltersAction
}

/** Re-applies the filters held in state. */
data object ResultsRefresh : SearchFiltersAction

/** Resets every filter selection to its default. */
data object ViewModelChanged : SearchFiltersAction
