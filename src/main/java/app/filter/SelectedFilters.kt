/*
 * Chosen sources and sort, compared by data class equality.
 */
package app.filter

import app.filters.SortOption

data class SelectedFilters(
    val options: List<MusicSourceOption>,
    val sortBy: SortOption
)
