/*
 * Shared reducers that each set one AddMusicState field, picked by variant and exposed as
 * companion instances.
 */
package addmusic

class StateResetReducer(val variant: Int) : Function1<AddMusicState, AddMusicState> {
    // Each variant changes a single field of the state.
    override fun invoke(state: AddMusicState): AddMusicState = when (variant) {
        0 -> state.copy(
            query = ""
        )
        // Variant 1 does the same as variant 0.
        1 -> state.copy(
            query = ""
        )
        2 -> state.copy(
            showSearchResults = false
        )
        3 -> state.copy(
            showRateLimitExceededBanner = true
        )
        4 -> state.copy(
            showRateLimitExceededBanner = false
        )
        else -> state.copy(
            isMiniPlayerVisible = false
        )
    }

    /**
     * resetError hides search results, resetPlaying shows the rate-limit banner, resetIdle hides
     * it, and resetDefault hides the mini player.
     */
    companion object {
        val resetEmpty = StateResetReducer(0)
        val resetEmptyAlt = StateResetReducer(1)
        val resetError = StateResetReducer(2)
        val resetPlaying = StateResetReducer(3)
        val resetIdle = StateResetReducer(4)
        val resetDefault = StateResetReducer(5)
    }
}
