/*
 * Reacts to diff results by queueing one playlist id for checking, and only when items were
 * inserted.
 */
package com.qualarel.zumba.view.playlist.detector

import androidx.recyclerview.widget.ListUpdateCallback
import com.qualarel.zumba.preferences.AppPreferences

class PlaylistChangesNotifier(
        private val playlistId: Long,
        private val preferences: AppPreferences
) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) = preferences.addPlaylistIdToCheckQueue(playlistId)

    /**
     * Moves, removals and content changes are ignored, so a diff with only those queues nothing.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {}
    override fun onChanged(position: Int, count: Int, payload: Any?) {}
    override fun onRemoved(position: Int, count: Int) {}
}
