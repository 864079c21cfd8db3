package app.menu

/**
 * Combines a toolbar menu request of [owner] with the latest value of another stream, selected
 * by [kind].
 */
class MenuFunctions(val owner: Any, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(request: Any?, latest: Any?): Any? = when (kind) {
        // The filter menu opens with the filters that the list currently shows.
        else -> latest
    }
}
