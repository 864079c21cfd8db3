package app.filters

/**
 * Runs a suspend block (a compiled `suspend (SearchFiltersState) -> Any?` lambda) against the
 * current state and sends its result, the sheet's PlaylistIntent, as the store's effect.
 */
@Suppress("UNCHECKED_CAST")
suspend fun FiltersViewModel.runSuspend(block: Function2<*, *, *>): Any? {
    val intent = (block as suspend (SearchFiltersState) -> Any?).invoke(state.value)
    sendEffect { intent }
    return intent
}
