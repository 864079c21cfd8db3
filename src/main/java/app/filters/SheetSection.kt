package app.filters

import app.items.ListItem

/**
 * Members of a filter-sheet section (SheetContent): its options, whether it is expanded, and
 * whether its selection differs from the default (collapsed into a chip).
 */
interface SheetSection : ListItem {
    val options: List<*>
    val isExpanded: Boolean
    val isCollapsed: Boolean

    fun getItems(): List<*> = options
}
