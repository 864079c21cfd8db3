package app.filters

/**
 * Runs a suspend block (a compiled `suspend (SearchFiltersState) -> Any?` lambda) against the
 * current state and returns its result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun FiltersViewModel.runSuspend(block: Function2<*, *, *>): Any? {
    return (block as suspend (SearchFiltersState) -> Any?).invoke(state.value)
}
