package app.metronome

import androidx.navigation.NavBackStackEntry
import app.filters.RhythmOption

/**
 * What the routes of MetronomeFragment's graph hand on to the route they open, in its back-stack
 * entry: the recommendations the loader found, whether they were made for a customized BPM or
 * rhythm, and the BPM and rhythm themselves (read by MetronomeFragment.readBpm/readRhythm).
 */
object RouteArguments {
    const val KEY_RECOMMENDATIONS = "recommendations"
    const val KEY_CUSTOMIZATION_APPLIED = "customization_applied"
    const val KEY_BPM = "key_bpm"

    /** Hands the BPM and rhythm on to the entry of the route just opened. */
    fun writeChoices(screen: MetronomeFragment, entry: NavBackStackEntry?, bpm: Any?, rhythm: RhythmOption?) {
        if (entry == null) return
        entry.savedStateHandle[KEY_BPM] = bpm
        MetronomeFragment.writeRhythm(screen, entry, rhythm)
    }
}
