/*
 * A multi-choice rhythms group. Its list-item id is the class itself, so every instance shares one
 * id.
 */
package app.filters

data class RhythmsFilters(
    override val options: List<RhythmOption> = emptyList(),
    override val selectedOptions: List<RhythmOption> = emptyList(),
    override val isExpanded: Boolean = false,
    val isSeeAllVisible: Boolean = false
) : SheetFilter<RhythmOption> {
    override fun getItemId() = RhythmsFilters::class.java
}
