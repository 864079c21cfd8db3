/*
 * Holds the category sheet filter: facets offered as options, a separate allOptions list, the
 * chosen facets, and the expanded flag.
 */
package app.filters

import com.meldetor.appcompose.api.model.Facet

/**
 * allOptions is not part of the SheetFilter contract; only options and selectedOptions feed it.
 */
data class CategoriesFilters(
    override val options: List<Facet> = emptyList(),
    val allOptions: List<Facet> = emptyList(),
    override val selectedOptions: List<Facet> = emptyList(),
    override val isExpanded: Boolean = false
) : SheetFilter<Facet> {
    override val isCollapsed: Boolean
        get() = selectedOptions.isNotEmpty()
    override fun getItemId(): Any = CategoriesFilters::class.java
    /**
     * Matching uses Facet equality, and an empty selection rejects every facet.
     */
    override fun accepts(filterate: Facet): Boolean = selectedOptions.contains(filterate)
}
