/*
 * Turns a numeric kind into a state transform. The companion holds one shared instance for each
 * kind from 0 to 14, and the actions pass these to setState. What a constant does follows only
 * from its kind's branch, not from its name.
 */
package app.rewind

import kotlin.math.max

class RewindStateReducer(private val kind: Int) : (RewindState) -> RewindState {

    /**
     * Each branch changes a single field through copy and leaves the state passed in unchanged.
     */
    override fun invoke(state: RewindState): RewindState =
        when (kind) {
            // Kinds 0 to 13 have branches; any other, including 14 (MARK_LOADED), sets isLoadingVisible
            // to true.
            0 -> state.copy(isLoadingVisible = false)
            // Kinds 1, 3 and 8 all set isLoadingVisible to true, while kinds 0 and 7 set it to
            // false.
            1 -> state.copy(isLoadingVisible = true)
            // Keeps the current storyIndex for a later share; kinds 4 to 6 clear it.
            2 -> state.copy(capturingSharableIndex = state.storyIndex)
            3 -> state.copy(isLoadingVisible = true)
            4 -> state.copy(capturingSharableIndex = null)
            5 -> state.copy(capturingSharableIndex = null)
            6 -> state.copy(capturingSharableIndex = null)
            7 -> state.copy(isLoadingVisible = false)
            8 -> state.copy(isLoadingVisible = true)
            // No upper bound here, so storyIndex can go past the last story.
            9 -> state.copy(storyIndex = state.storyIndex + 1)
            // Same as kind 9: storyIndex 2 becomes 3.
            10 -> state.copy(storyIndex = state.storyIndex + 1)
            // Floored at 0, so storyIndex 0 stays 0.
            11 -> state.copy(storyIndex = max(0, state.storyIndex - 1))
            12 -> state.copy(isSoundEnabled = false)
            13 -> state.copy(isSoundEnabled = true)
            else -> state.copy(isLoadingVisible = true)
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
