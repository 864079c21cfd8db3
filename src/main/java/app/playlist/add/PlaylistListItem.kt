package app.playlist.add

import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import io.reactivex.rxjava3.core.Observer
import managers.adapter.AdapterItem

/**
 * The rows of a list of video playlists to pick from.
 */
sealed class PlaylistListItem : AdapterItem {

    /**
     * One playlist. A click on the row sends [video] (the playlist) to [playlistSelectedObserver].
     */
    data class Playlist(
        val id: Long,
        val name: String,
        val imageUrl: String?,
        val isSpicy: Boolean,
        val videoCount: Int,
        val duration: Int,
        val modified: Long,
        val video: SimpleVideoPlaylist,
        val playlistSelectedObserver: Observer<in SimpleVideoPlaylist>
    ) : PlaylistListItem() {

        fun onClick() {
            playlistSelectedObserver.onNext(video)
        }

        override fun isSameItem(item: AdapterItem): Boolean = item is Playlist && item.id == id

        // The observer is shared by every row, so content is the playlist's own fields.
        override fun isContentSame(item: AdapterItem): Boolean = item is Playlist && item.video == video

        override fun getDurationMillis(): Long = duration * 1000L

        override fun stableId(): Long = id
    }
}
