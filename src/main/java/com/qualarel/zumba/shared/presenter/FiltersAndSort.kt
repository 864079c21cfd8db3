/*
 * Bundles an optional search query with the selected filters as one value.
 */
package com.qualarel.zumba.shared.presenter

import com.qualarel.zumba.view.filter.SelectedFilters

data class FiltersAndSort(
    val query: String?,
    val filters: SelectedFilters,
)
