package app.search2

import app.filters.Bpm
import app.filters.SortOption

/**
 * query may be null; bpmOptions can hold several Bpm values.
 */
data class SearchParams(val query: String?, val sortOption: SortOption,
                        val bpmOptions: List<Bpm>)
