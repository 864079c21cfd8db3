/*
 * Function object switched on kind. Kind 0 sends the songs to this playlist's update subject. Kind
 * 1 emits the playlist id on the reload subject, then on the playlist-updated subject. Any other
 * kind returns the repository's update for a Playlist, converted to an RxJava 3 observable.
 */
package app.home

import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.audio.model.Playlist
import interop.toV3Observable
import interop.toV1Observable

class PlaylistActions(
    val playlistRepository: PlaylistRepository,
    val playlistId: Long,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val songs = param as PlaylistWithSongs
                playlistRepository.getPlaylistState(playlistId).updateSubject.onNext(songs)
                Unit
            }
            1 -> {
                // The value is only type-checked and then ignored; null passes.
                param as PlaylistWithSongs?
                playlistRepository.reloadSubject.onNext(playlistId)
                playlistRepository.playlistUpdatedSubject.onNext(playlistId)
                Unit
            }
            else -> {
                val playlist = param as Playlist
                playlistRepository.updatePlaylistFromItem(playlistId, playlist).toV3Observable()
            }
        }
    }

}
