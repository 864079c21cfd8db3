/*
 * Holds the sheet's six filter groups, with defaults for each. activeFilters keeps only the groups
 * that have options, in display order.
 */
package app.filters

data class Filters(
    val sort: SortFilters = SortFilters(),
    val bpm: BpmFilters = BpmFilters(),
    val categories: CategoriesFilters = CategoriesFilters(),
    val rhythms: RhythmsFilters = RhythmsFilters(),
    val specialities: SpecialitiesFilters = SpecialitiesFilters(),
    val musicSource: MusicSourceFilters = MusicSourceFilters()
) {
    // Filter groups that have at least one option to show
    val activeFilters = listOf(
        sort,
        rhythms,
        categories,
        bpm,
        specialities,
        musicSource
    ).filter { it.options.isNotEmpty() }

    /**
     * Only groups in activeFilters are counted, so a group with no options adds nothing even when
     * its isCollapsed is true.
     */
    fun activeCount() = activeFilters.count { it.isCollapsed }
}
