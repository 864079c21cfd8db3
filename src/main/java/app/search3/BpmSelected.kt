/*
 * Search action that carries a single selected Bpm value.
 */
package app.search3

import app.filters.Bpm
import app.sync.SearchAction

data class BpmSelected(val bpm: Bpm) : SearchAction
