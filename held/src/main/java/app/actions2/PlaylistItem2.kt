package app.actions2

import app.playlists2.SimplePlaylistItem
import Pi.BooleanObservable
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.qualarel.zumba.api.model.SimplePlaylist

/**
 * Adds the more-menu and delete observers to a simple playlist item. The other four arguments pass
 * unchanged to SimplePlaylistItem.
 */
class PlaylistItem2(
        playlist: SimplePlaylist,
        playlistSelectedObserver: ButtonClickObserver,
        playlistOfflineChangedObservable: BooleanObservable,
        isPlaylistDownloadInProgressObservable: BooleanObservable,
        val moreClickObserver: ButtonClickObserver,
        val deletePlaylistObserver: ButtonClickObserver) : SimplePlaylistItem(playlist,
        playlistSelectedObserver,playlistOfflineChangedObservable,
        isPlaylistDownloadInProgressObservable)
