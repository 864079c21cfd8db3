/*
 * Search event carrying an optional bpm and an optional rhythm.
 */
package app.search3

import app.filters.Bpm
import app.filters.RhythmOption
import app.effects.SearchEvent

data class NavigateToLoader(val selectedBpm: Bpm?, val selectedRhythm: RhythmOption?) : SearchEvent
