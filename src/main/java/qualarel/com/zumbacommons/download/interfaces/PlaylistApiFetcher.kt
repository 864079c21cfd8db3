/*
 * RxJava Observable contract: song-removal pairs, deleted and updated playlist ids, a playlist
 * wrapped in ResponseOrError, and a cache lookup that may return null.
 */
package qualarel.com.zumbacommons.download.interfaces

import com.qualarel.rx.ResponseOrError

import rx.Observable

interface PlaylistApiFetcher {
    fun playlistSongRemovedObservable(): Observable<Pair<Long, String>>
    fun playlistDeletedObservable(): Observable<Long>
    fun playlistUpdatedObservable(): Observable<Long>
    fun downloadablePlaylistObservable(playlistId: Long): Observable<ResponseOrError<DownloadablePlaylist>>
    fun getDownloadablePlaylistFromCache(playlistId: Long): DownloadablePlaylist?
}
