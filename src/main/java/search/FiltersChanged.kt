/*
 * Search event carrying new filters that later searches apply before the last query reruns.
 */
package search

import app.effects.SearchEvent

import app.filters.Filters

data class FiltersChanged(val filters: Filters) : SearchEvent
