package app.filters

/** Resets the sort of the filters sheet. */
data object SortReset : SearchFiltersAction
