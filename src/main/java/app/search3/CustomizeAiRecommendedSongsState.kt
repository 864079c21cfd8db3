/*
 * Holds screen state for customising recommended songs; the flags below are fixed when an instance
 * is built.
 */
package app.search3

import app.filters.Bpm
import app.filters.RhythmOption
import ui.error.UiError

data class CustomizeAiRecommendedSongsState(
    val isLoadingVisible: Boolean,
    val error: UiError?,
    val selectedBpm: Bpm?,
    val selectedRhythm: RhythmOption?,
    val isBpmBottomSheetVisible: Boolean
) {
    val hasSelectedBpm: Boolean = selectedBpm != null
    val hasSelectedRhythm: Boolean = selectedRhythm != null
    /**
     * True when a BPM, a rhythm, or both are chosen.
     */
    val hasSelection: Boolean = hasSelectedBpm || hasSelectedRhythm
}
