/*
 * Pairs a playlist id with its name; data-class equality and hashing use both, so sets deduplicate
 * on the pair.
 */
package app.download

internal data class PlaylistWithName(
    val id: Long,
    val name: String
)
