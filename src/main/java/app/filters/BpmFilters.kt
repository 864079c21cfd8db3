/*
 * Holds the BPM sheet filter: every Bpm entry as an option by default, the chosen entries, and the
 * expanded flag.
 */
package app.filters

data class BpmFilters(
    override val options: List<Bpm> = Bpm.entries,
    override val selectedOptions: List<Bpm> = emptyList(),
    override val isExpanded: Boolean = false
) : SheetFilter<Bpm> {
    /**
     * True as soon as one option is selected, independent of isExpanded, so both flags can be true
     * together.
     */
    override val isCollapsed: Boolean
        get() = selectedOptions.isNotEmpty()
    override fun getItemId(): Any = BpmFilters::class.java
    /**
     * With an empty selection every value is rejected.
     */
    override fun accepts(filterate: Bpm): Boolean = selectedOptions.contains(filterate)
}
