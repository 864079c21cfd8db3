/*
 * Holds the display fields for one song row, used as a list item.
 */
package app.ui5

import app.list.ListItem

internal data class SongTrackPlaceholder(
    val duration: String,
    val artist: String,
    val subtitle: String?,
    val title: String,
    val isFavorite: Boolean = false,
    val rating: Float,
    val bpm: Int,
    val isSpicy: Boolean = false,
    val isPreRelease: Boolean = false,
    val isExclusive: Boolean,
    val isPreRecord: Boolean,
    val isZinMusic: Boolean
) : ListItem {
    /**
     * The title serves as the id, so two rows with the same title share one id.
     */
    override val itemId: Any
        get() = title
}
