package app.rewind

import app.search7.NewSearchState
import app.search7.QueryChanged
import app.search7.SearchFieldFocusChanged
import app.search7.SuggestionClicked
import app.search7.TabSelected
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes values on to [downstream], filtered or mapped according to [branch].
 */
class BranchCollector(
    private val downstream: FlowCollector<Any?>,
    private val branch: Int
) : FlowCollector<Any?> {
    /**
     * Branches 0 to 11 pass on only instances of one type and silently drop everything else.
     * Branches 13 and 14 map and never drop. No caller builds branches 2 to 4, 7, 10 or 12.
     */
    override suspend fun emit(value: Any?) {
        // Needed for the Pair<Any?, Any?> cast in branch 14, whose type arguments cannot be
        // checked at runtime.
        @Suppress("UNCHECKED_CAST")
        when (branch) {
            0 -> if (value is RewindAction.PreviousPage) downstream.emit(value)
            1 -> if (value is RewindAction.Dismissed) downstream.emit(value)
            5 -> if (value is RewindAction.Load) downstream.emit(value)
            6 -> if (value is QueryChanged) downstream.emit(value)
            8 -> if (value is SearchFieldFocusChanged) downstream.emit(value)
            9 -> if (value is TabSelected) downstream.emit(value)
            11 -> if (value is SuggestionClicked) downstream.emit(value)
            // Throws ClassCastException if the value is not a NewSearchState. Only the current tab
            // goes downstream, never the state itself.
            13 -> downstream.emit((value as NewSearchState).currentTab)
            14 -> downstream.emit((value as Pair<Any?, Any?>).second)
            // Only false values are passed on.
            else -> if (!(value as Boolean)) downstream.emit(value)
        }
    }
}
