/*
 * Tells DiffUtil how two song lists compare, treating a null list as empty.
 */
package com.qualarel.zumba.view.playlist.detector

import androidx.recyclerview.widget.DiffUtil
import com.qualarel.zumba.audio.model.PlaylistItem

class SongsDiffCallback(
        private val oldSongs: List<PlaylistItem>?,
        private val newSongs: List<PlaylistItem>?
) : DiffUtil.Callback() {
    /**
     * Items match by id. Content is then compared through musicItem equality, so a changed
     * musicItem under the same id counts as a change, not an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldSongs?.get(oldItemPosition)?.id == newSongs?.get(newItemPosition)?.id
    override fun getOldListSize(): Int = oldSongs?.size ?: 0
    override fun getNewListSize(): Int = newSongs?.size ?: 0
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldSongs?.get(oldItemPosition)?.musicItem == newSongs?.get(newItemPosition)?.musicItem
}
