/*
 * Runs one playlist-order step for playlistId, chosen by action code: 0 clears the stored
 * playlist, 1 also invalidates the repository, and any other code sends a new order.
 */
package playlists

import app.playlist.reorder.PlaylistReorderItem
import app.rx.mapToResult
import com.qualarel.zumba.api.model.VideoPlaylistOrderRequest

internal class PlaylistOrderAction(
    private val dao: PlaylistRepository,
    private val playlistId: Long,
    private val action: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (action) {
        0 -> {
            dao.videoPlaylistStore.clear(playlistId)
            Unit
        }
        1 -> {
            dao.invalidate()
            dao.videoPlaylistStore.clear(playlistId)
            Unit
        }
        else -> {
            // Input must be a list of PlaylistReorderItem with non-null ids; ids 5, 3, 9 are sent
            // in that order, and a success runs action 1.
            val items = input as List<*>
            val ids = items.map { (it as PlaylistReorderItem).id!! }
            val request = VideoPlaylistOrderRequest(ids)
            val onSuccess = PlaylistOrderAction(dao, playlistId, 1)
            dao.apiService.changePlaylistOrder(playlistId, request)
                .mapToResult()
                .doOnSuccess { onSuccess(it) }
        }
    }
}
