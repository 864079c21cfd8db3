/*
 * Adapts a SimpleVideoPlaylist for the list by passing its fields and selection observer to
 * BasePlaylistItem. It keeps the more-click and delete observers the presenter shares with every
 * item.
 */
package app.videoplaylist

import app.playlists2.BasePlaylistItem
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import io.reactivex.rxjava3.core.Observer

class VideoPlaylistItem(
    playlist: SimpleVideoPlaylist,
    playlistSelectedObserver: Observer<Any>,
    val moreClickObserver: Observer<SimpleVideoPlaylist>,
    val deletePlaylistObserver: Observer<Long>
) : BasePlaylistItem(
    playlist.id,
    playlist.name,
    playlist.image,
    playlist.isSpicy,
    playlist.videoCount,
    playlist.duration,
    playlist.modified,
    playlist,
    playlistSelectedObserver
)
