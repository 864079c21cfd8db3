/*
 * Multi-choice Facet filter for the sheet, where an item matches when it is among the selected
 * facets.
 */
package app.filters

import com.meldetor.appcompose.api.model.Facet

data class SpecialitiesFilters(override val options: List<Facet> = listOf<Facet>(), override val selectedOptions: List<Facet> = listOf(), override val isExpanded: Boolean = false) : SheetFilter<Facet> {

    /**
     * True when at least one facet is selected, and an empty selection gives false.
     */
    override val isCollapsed: Boolean
        get() = selectedOptions.isNotEmpty()

    override fun accepts(item: Facet): Boolean = item in selectedOptions

    override fun getItems() = options

    override fun getItemId(): Any {
        return SpecialitiesFilters::class.java
    }
}
