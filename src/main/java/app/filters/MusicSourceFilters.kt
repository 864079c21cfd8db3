/*
 * A single-choice music source group, with ALL_MUSIC as both the default and the starting
 * selection.
 */
package app.filters

import app.items.ListItem

data class MusicSourceFilters(
    override val options: List<MusicSource> = emptyList(),
    override val defaultOption: MusicSource = MusicSource.ALL_MUSIC,
    override val selectedOption: MusicSource? = MusicSource.ALL_MUSIC,
    override val isExpanded: Boolean = false
) : SheetAcceptor<MusicSource>, ListItem {
    /**
     * True once the selection differs from the default, so a null selection also counts as
     * collapsed.
     */
    override val isCollapsed get() = selectedOption != defaultOption
    override fun accepts(item: MusicSource) = item == selectedOption
    override fun getItemId() = MusicSourceFilters::class.java
}
