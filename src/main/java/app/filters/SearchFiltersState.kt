package app.filters

import ui.error.UiError

/**
 * State of the search filters sheet.
 */
data class SearchFiltersState(
    val filters: Filters = Filters(),
    val isVisible: Boolean = false,
    val rhythmsExpanded: Boolean = false,
    val isLoading: Boolean = false,
    val error: UiError? = null
)
