/*
 * Returns a new set with item added; an existing item stays single.
 */
package app.playlist2

data class Add(private val item: String) : PlaylistOperation() {
    override fun applyTo(set: Set<String>): Set<String> {
        return set.plus(item)
    }
}
