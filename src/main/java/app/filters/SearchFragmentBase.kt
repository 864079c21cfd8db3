package app.filters

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the filter and sort bottom sheets. A sheet states the filters it opens with in
 * currentFilters, and receives the filters the user submits in applyFilters, where it hands them
 * back to the screen that opened it.
 */
abstract class SearchFragmentBase : BottomSheetDialogFragment() {

    /** The options this sheet offers, with the current selection. */
    abstract fun currentFilters(): Filters

    /** Called with the filters the user submitted. */
    abstract fun applyFilters(submittedFilters: Filters)
}
