package app.rewind

import kotlin.math.max

/**
 * Applies a fixed change chosen by kind; check the branch, not the constant name, for its effect.
 */
class RewindStateReducer(private val kind: Int) : (RewindState) -> RewindState {

    override fun invoke(state: RewindState): RewindState =
        when (kind) {
            // Kinds 0 to 13 have branches; any other, including 14 (MARK_LOADED), sets isLoading
            // to true.
            0 -> state.copy(isLoading = false)
            1 -> state.copy(isLoading = true)
            // Keeps the current page for a later share; kinds 4 to 6 clear it.
            2 -> state.copy(pendingSharePage = state.page)
            3 -> state.copy(isLoading = true)
            4 -> state.copy(pendingSharePage = null)
            5 -> state.copy(pendingSharePage = null)
            6 -> state.copy(pendingSharePage = null)
            7 -> state.copy(isLoading = false)
            8 -> state.copy(isLoading = true)
            // No upper bound here, so page can go past the last story.
            9 -> state.copy(page = state.page + 1)
            10 -> state.copy(page = state.page + 1)
            // Floored at 0, so page 0 stays 0.
            11 -> state.copy(page = max(0, state.page - 1))
            12 -> state.copy(isSoundEnabled = false)
            13 -> state.copy(isSoundEnabled = true)
            else -> state.copy(isLoading = true)
        }

    companion object {
        @JvmField
        val RESET = RewindStateReducer(0)

        @JvmField
        val SHOW_LOADING = RewindStateReducer(1)

        @JvmField
        val KEEP_STATE = RewindStateReducer(2)

        @JvmField
        val START_LOADING = RewindStateReducer(3)

        @JvmField
        val STOP_LOADING = RewindStateReducer(4)

        @JvmField
        val SHOW_ERROR = RewindStateReducer(5)

        @JvmField
        val CLEAR_DATA = RewindStateReducer(6)

        @JvmField
        val SHOW_PROGRESS = RewindStateReducer(7)

        @JvmField
        val SHOW_RETRY = RewindStateReducer(8)

        @JvmField
        val INCREMENT = RewindStateReducer(9)

        @JvmField
        val INCREMENT_PAGE = RewindStateReducer(10)

        @JvmField
        val DECREMENT = RewindStateReducer(11)

        @JvmField
        val CLEAR_ERRORS = RewindStateReducer(12)

        @JvmField
        val SHOW_EMPTY = RewindStateReducer(13)

        @JvmField
        val MARK_LOADED = RewindStateReducer(14)
    }
}
