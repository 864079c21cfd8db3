package app.videoplaylist

import Ai.q_2
import app.playlists2.BasePlaylistItem
import com.qualarel.zumba.api.model.SimpleVideoPlaylist

/**
 * Unpacks the playlist into the base item's fields, with videoCount in the count slot, and also
 * passes the whole playlist so the selection observer receives it.
 */
class VideoPlaylistItem(
    playlist: SimpleVideoPlaylist,
    playlistSelectedObserver: q_2<SimpleVideoPlaylist>,
    val moreClickObserver: q_2<SimpleVideoPlaylist>,
    val deletePlaylistObserver: q_2<Long>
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
