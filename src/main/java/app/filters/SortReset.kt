package app.filters

/** The filters sheet is dismissed (a swipe, back, a tap outside): it closes with nothing applied (SheetNoOpLambda). */
data object SortReset : SearchFiltersAction
