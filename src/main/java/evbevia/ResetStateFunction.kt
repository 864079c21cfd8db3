/*
 * Maps a state to state.copy() called with no arguments, and toggleFlag passes it to updateState.
 */
package evbevia

internal object ResetStateFunction : (NameValdeDexState) -> NameValdeDexState {
    override fun invoke(state: NameValdeDexState): NameValdeDexState = state.copy()
}
