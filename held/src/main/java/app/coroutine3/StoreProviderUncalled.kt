package app.coroutine3


// Branches of StoreProvider that no caller builds (kinds created: 0,1,2,3,4), moved verbatim.
private fun StoreProviderUncalledBranches(kind: Int, vararg captured: Any?): Any? {
        return when (kind) {
            5 -> {
                repository.secondaryStore
            }
            else -> {
                // Any id other than 0–5, including negatives, falls back to primaryStore.
                repository.primaryStore
            }
        }
    return null
}
