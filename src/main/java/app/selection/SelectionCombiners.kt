package app.selection

/** Pairs a selection with the latest value of another stream, selected by [kind]. */
class SelectionCombiners(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(selection: Any?, latest: Any?): Any? = when (kind) {
        // (selected source, list loading)
        else -> Pair(selection, latest)
    }
}
