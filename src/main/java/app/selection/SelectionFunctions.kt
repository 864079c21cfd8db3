package app.selection

import app.filter.MusicSourceOption

/** Steps of the music source selection stream, selected by [kind]. */
class SelectionFunctions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Only a music source selection passes.
        26 -> p1 is MusicSourceOption
        // (source, loading) -> the source switched on.
        27 -> Pair((p1 as Pair<*, *>).first as MusicSourceOption, true)
        else -> p1
    }
}
