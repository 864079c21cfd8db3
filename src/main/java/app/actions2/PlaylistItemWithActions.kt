/*
 * A SimplePlaylistItem with two extra outgoing observers. The view holder pushes the playlist into
 * moreClickObserver when "more" is tapped, and the playlist id into deletePlaylistObserver when
 * remove is tapped. The presenter supplies its shared subjects for both.
 */
package app.actions2

import app.playlists2.SimplePlaylistItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.qualarel.zumba.api.model.SimplePlaylist

class PlaylistItemWithActions(
        playlist: SimplePlaylist,
        playlistSelectedObserver: ButtonClickObserver<Any>,
        playlistOfflineChangedObservable: Observable<Boolean>,
        isPlaylistDownloadInProgressObservable: Observable<Boolean>,
        val moreClickObserver: ButtonClickObserver<SimplePlaylist>,
        val deletePlaylistObserver: ButtonClickObserver<Long>) : SimplePlaylistItem(playlist,
        playlistSelectedObserver,playlistOfflineChangedObservable,
        isPlaylistDownloadInProgressObservable)
