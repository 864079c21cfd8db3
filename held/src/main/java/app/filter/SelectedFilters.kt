package app.filter

/**
 * A data class, so two selections with equal options and sortBy compare equal.
 */
data class SelectedFilters(
    val options: List<FilterSortBy>,
    val sortBy: SortOption
)
