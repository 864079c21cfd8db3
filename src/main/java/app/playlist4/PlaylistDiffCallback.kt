/*
 * Tells DiffUtil how two playlist snapshots differ, and counts a null list as empty.
 */
package app.playlist4

import androidx.recyclerview.widget.DiffUtil
import com.qualarel.zumba.audio.model.PlaylistItem

class PlaylistDiffCallback(
    val oldItems: List<PlaylistItem>?,
    val newItems: List<PlaylistItem>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int =
        this.oldItems?.size ?: 0

    override fun getNewListSize(): Int =
        this.newItems?.size ?: 0

    /**
     * Items match on equal ids. Their contents are then compared by musicItem equality, so a
     * changed track under the same id is redrawn in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        this.oldItems?.get(oldItemPosition)?.id == this.newItems?.get(newItemPosition)?.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        this.oldItems?.get(oldItemPosition)?.musicItem == this.newItems?.get(newItemPosition)?.musicItem
}
