/*
 * Search filters action carrying a Filters value to install as defaults.
 */
package app.filters

data class SetUpDefaultFilters(val filters: Filters) : SearchFiltersAction
