package com.qualarel.zumba.dao

import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.audio.model.Playlist
import rx.Observable

/**
 * Turns the server's playlist into a Playlist with its songs resolved.
 */
class PlaylistResolver(val owner: PlaylistsDao) : (PlaylistWithSongs) -> Observable<Playlist> {
    override fun invoke(playlistWithSongs: PlaylistWithSongs): Observable<Playlist> {
        return owner.toPlaylistObservable(playlistWithSongs, true)
    }
}

/**
 * Queues the playlist for a check when its songs differ from the stored copy.
 */
class PlaylistLoadedListener(val owner: PlaylistsDao) : (Playlist) -> Unit {
    override fun invoke(playlist: Playlist) {
        val cached = owner.playlistCache(playlist.id.toString()).readFromCache()
        if (cached != null) {
            owner.playlistChangesManager.addPlaylistToCheckQueueIfSongsChanged(cached, playlist)
        }
    }
}

/**
 * Each newly loaded playlist replaces the one before.
 */
class PlaylistUpdatesSwitcher(val holder: PlaylistsDao.PlaylistHolder) : (Playlist) -> Observable<Playlist> {
    override fun invoke(playlist: Playlist): Observable<Playlist> = Observable.just(playlist)
}

/**
 * Hands every stored playlist to the holder's observers.
 */
class PlaylistPublisher(val holder: PlaylistsDao.PlaylistHolder) : (Playlist) -> Unit {
    override fun invoke(playlist: Playlist) {
        holder.playlistPlaylistDeletedSubject.onNext(playlist)
    }
}
