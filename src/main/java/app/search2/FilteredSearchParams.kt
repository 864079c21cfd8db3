/*
 * Holds a search query and its filters. Either one may be null.
 */
package app.search2

import app.filters.Filters

data class FilteredSearchParams(val query: String?, val filters: Filters?)
