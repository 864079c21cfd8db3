/*
 * Wraps a facet as a list item whose id is the facet's name.
 */
package app.filters

import app.items.ListItem
import com.meldetor.appcompose.api.model.Facet

data class RhythmOption(
    val facet: Facet
) : ListItem {
    private val name = facet.name
    override fun getItemId() = name
}
