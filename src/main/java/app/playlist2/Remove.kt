/*
 * Returns a new set without item; absent items change nothing.
 */
package app.playlist2

data class Remove(private val item: String) : PlaylistOperation() {
    override fun applyTo(set: Set<String>): Set<String> {
        return set.minus(item)
    }
}
