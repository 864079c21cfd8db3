/*
 * Enum of state reducers applied through updateState; two entries empty the query and one hides
 * search results.
 */
package app.effects

enum class StateUpdater : (AddVideoState) -> AddVideoState {
    clearText, nullText, resetText;

    override fun invoke(state: AddVideoState): AddVideoState = when (this) {
        clearText -> state.copy(query = "")
        nullText -> state.copy(showSearchResults = false)
        resetText -> state.copy(query = "")
    }
}
