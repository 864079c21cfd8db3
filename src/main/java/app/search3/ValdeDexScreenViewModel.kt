package app.search3

import app.filters.Bpm
import app.filters.RhythmOption

/**
 * Injected into MetronomeFragment (its `presenter`); builds the customize screen's view model (BPM
 * and rhythm picker) from the injected providers, starting from the BPM and rhythm picked before.
 */
class ValdeDexScreenViewModel(private val innerStateManagerFactory: InnerStateManagerFactory) {
    fun create(selectedBpm: Bpm?, selectedRhythm: RhythmOption?): SearchViewModelProvider =
        SearchViewModelProvider(selectedBpm, selectedRhythm, innerStateManagerFactory)
}
