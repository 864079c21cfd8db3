/*
 * Turns a section state into a changed copy chosen by kind, and the companion keeps one shared
 * instance for each kind it uses.
 */
package app.galvinix

class StateUpdater(private val kind: Int) :
    (GalviNixSectionState) -> GalviNixSectionState {
    /**
     * Kinds other than 0 and 1 clear pendingEvent and leave galviNixRequested unchanged.
     */
    override fun invoke(state: GalviNixSectionState): GalviNixSectionState = when (kind) {
        // The copy keeps every other field of the state.
        0 -> state.copy(galviNixRequested = true)
        1 -> state.copy(galviNixRequested = false)
        else -> state.copy(pendingEvent = null)
    }

    companion object {
        /**
         * ACTIVE and INACTIVE set galviNixRequested, and RESET clears pendingEvent.
         */
        val ACTIVE = StateUpdater(0)
        val INACTIVE = StateUpdater(1)
        val RESET = StateUpdater(2)
    }
}
