/*
 * Holds immutable UI state for the rhythm picker: the full, filtered and shortened lists, the
 * query and selection, and flags for loading, errors, visibility and selection mode.
 */
package app.coroutine2

import app.filters.RhythmOption
import ui.error.UiError

data class RhythmsState(
    val isLoadingVisible: Boolean,
    val error: UiError?,
    val query: String,
    val allRhythms: List<RhythmOption>,
    val filteredRhythms: List<RhythmOption>,
    val shortenedRhythms: List<RhythmOption>,
    val selectedOptions: List<RhythmOption>,
    val isVisible: Boolean,
    val showSubmitButton: Boolean,
    val isSingleSelection: Boolean,
) {
    /**
     * Computed at construction, so copy() recomputes it from the new filteredRhythms.
     */
    val isFilteredEmpty = filteredRhythms.isEmpty()
}
