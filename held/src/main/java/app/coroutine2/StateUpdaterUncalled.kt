/*
 * Reducer-style transforms that reset a search. Both kinds clear the query, copy items into
 * results, recompute visible items through the owner, and turn off the searching flag and the
 * bottom bar. They differ only in where the source items come from.
 */
package app.coroutine2

class StateUpdater(val owner: RhythmsViewModel, val kind: Int) : Function1<RhythmsState, RhythmsState> {
    override fun invoke(state: RhythmsState): RhythmsState {
        return when (this.kind) {
            0 -> {
                // This kind maps the state's own sourceItems and leaves that field unchanged.
                val sourceItems = state.sourceItems
                val visibleItems = RhythmsViewModel.mapItems(this.owner, sourceItems)
                state.copy(
                    query = "",
                    results = state.items,
                    visibleItems = visibleItems,
                    isSearching = false,
                    showBottomBar = false
                )
            }
            else -> {
                // This kind reads sourceItems from the view model instead and also writes them
                // into the state, so the state's source list matches the owner's afterwards.
                val owner = this.owner
                val visibleItems = RhythmsViewModel.mapItems(owner, owner.sourceItems)
                state.copy(
                    query = "",
                    results = state.items,
                    visibleItems = visibleItems,
                    sourceItems = owner.sourceItems,
                    isSearching = false,
                    showBottomBar = false
                )
            }
        }
    }
}
