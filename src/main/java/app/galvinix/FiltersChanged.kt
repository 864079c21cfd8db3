/*
 * Wraps a Filters value as a MusicFlowStep holding the current filters.
 */
package app.galvinix

import app.filters.Filters

data class FiltersChanged(val filters: Filters):MusicFlowStep
