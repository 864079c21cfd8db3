/*
 * Single-choice sort filter for the sheet that holds every sort option, a default and the current
 * choice, and matches an item only when it equals that choice.
 */
package app.filters

data class SortFilters(override val options: List<SortOption> = listOf(
        SortOption.MOST_RELEVANT,
        SortOption.NEWEST,
        SortOption.OLDEST,
        SortOption.MOST_PLAYED,
        SortOption.HIGHEST_RATED,
        SortOption.A_TO_Z,
        SortOption.Z_TO_A,
        SortOption.BPM_HIGH_TO_LOW,
        SortOption.BPM_LOW_TO_HIGH
    ), override val defaultOption : SortOption = SortOption.MOST_RELEVANT,override val selectedOption: SortOption? = defaultOption, override val isExpanded: Boolean = false) : SheetAcceptor<SortOption> {

    /**
     * True once the choice differs from the default, including null; for example, NEWEST gives
     * true and MOST_RELEVANT gives false.
     */
    override val isCollapsed: Boolean
        get() = selectedOption != defaultOption

    override fun accepts(userScheduleClass: SortOption): Boolean { return userScheduleClass == selectedOption }

    override fun getItems() = options

    override fun getItemId(): Any {
        return SortFilters::class.java
    }
}
