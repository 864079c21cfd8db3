/*
 * Contract returning a playlist's song URLs as one Observable list wrapped in ResponseOrError.
 */
package qualarel.com.zumbacommons.download.interfaces

import com.qualarel.rx.ResponseOrError

import rx.Observable

interface SongsUrlFetcher {
    fun getPlaylistSongsUrls(playlistId: Long): Observable<ResponseOrError<List<MusicUrl>>>
}
