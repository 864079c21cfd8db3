/*
 * Wraps a SimplePlaylist model as a playlist adapter item. The base fields are read from the
 * model, duration comes from calculatedDuration(), and the model itself becomes playlist, so it
 * takes part in equality. The two Boolean streams drive the offline marker in
 * bindAvailablePlaylist.
 */
package app.playlists2

import io.reactivex.rxjava3.core.Observable
import com.qualarel.zumba.api.model.SimplePlaylist
import io.reactivex.rxjava3.core.Observer

open class SimplePlaylistItem(playlist: SimplePlaylist,
                              playlistSelectedObserver: Observer<Any>,
                              val playlistOfflineChangedObservable: Observable<Boolean>,
                              val isPlaylistDownloadInProgressObservable: Observable<Boolean>) :
        BasePlaylistItem(playlistId = playlist.id,
                name = playlist.name,
                image = playlist.image,
                spicy = playlist.isSpicy,
                songCount = playlist.songCount,
                duration = playlist.calculatedDuration(),
                modified = playlist.modified,
                playlist = playlist,
                playlistSelectedObserver = playlistSelectedObserver)
