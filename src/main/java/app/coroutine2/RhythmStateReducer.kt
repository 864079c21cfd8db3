/*
 * Pure state transform chosen by an integer code; the companion holds one shared instance for each
 * of codes 0 to 3.
 */
package app.coroutine2

class RhythmStateReducer(private val value: Int) : Function1<RhythmsState, RhythmsState> {
    override fun invoke(state: RhythmsState): RhythmsState = when (value) {
        0 -> {
            // Selected rhythms come first, followed by the remaining ones. Example: selected [A], all [B,
            // A, C] gives [A, B, C].
            val newSet = state.selectedOptions + (state.allRhythms - state.selectedOptions)
            // filteredRhythms is reset too, dropping earlier query filtering.
            state.copy(
                allRhythms = newSet, filteredRhythms = newSet
            )
        }
        1 -> {
            // take(4) on a shorter list returns all of it, so two rhythms give a two-item preview.
            state.copy(
                shortenedRhythms = state.allRhythms.take(4), selectedOptions = emptyList()
            )
        }
        2 -> {
            state.copy(
                query = "", filteredRhythms = state.allRhythms
            )
        }
        else -> {
            // Any code other than 0, 1 or 2 lands here, including 3.
            state.copy(isVisible = true)
        }
    }

    companion object {
        val addRhythms = RhythmStateReducer(0)
        val setPreviewRhythms = RhythmStateReducer(1)
        val clearQuery = RhythmStateReducer(2)
        val setSkipConfirm = RhythmStateReducer(3)
    }
}
