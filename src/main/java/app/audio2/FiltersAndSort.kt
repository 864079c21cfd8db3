/*
 * Pairs a search query with the selected filters into one comparable value.
 */
package app.audio2

import app.filter.SelectedFilters

data class FiltersAndSort(val query: String, val filters: SelectedFilters)
