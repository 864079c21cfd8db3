/*
 * Holds a search query and its filters, either of which may be null.
 */
package app.search2

import app.filters.Filters

data class Param(val query: String?, val filters: Filters?)
