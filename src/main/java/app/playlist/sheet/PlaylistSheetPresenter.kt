/*
 * Builds the streams the playlist sheet reads, from a click stream, the playlists DAO and a
 * one-touch creation presenter. Each click becomes a duplicate request, shared between the
 * fragment's several readers. The create permission and the created-id stream are taken once from
 * the one-touch presenter at construction.
 */
package app.playlist.sheet

import callbacks.SheetCallbacks

import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.PlaylistId

import com.qualarel.zumba.dao.PlaylistsDao

import onetouch.CreateOneTouchPlaylistPresenter

import com.qualarel.zumba.analytics.Analytics
import io.reactivex.rxjava3.core.Observable

class PlaylistSheetPresenter(
        clickObservable: Observable<Any>,
        val playlist: BasicPlaylistInfo,
        playlistsDao: PlaylistsDao,
        createOneTouchPlaylistPresenter: CreateOneTouchPlaylistPresenter,
        val analytics: Analytics,
) {
    val createOneTouchPlaylistViewModel: CreateOneTouchPlaylistPresenter = createOneTouchPlaylistPresenter
    val duplicatePlaylistObservable: Observable<Any>
    val clicks: Observable<Any>
    val canCreatePlaylist: Boolean
    val createdPlaylistIds: Observable<PlaylistId>

    init {
        // switchMap disposes the request started by an earlier click whenever a new click arrives,
        // so only the latest click's result is emitted.
        val duplicatePlaylist: Observable<Any> = clickObservable.switchMap {
                SheetCallbacks(23, playlistsDao, this).invoke(it) as Observable<Any>
        }
        // publish().refCount() connects on the first subscriber and disconnects after the last one
        // disposes, so the fragment's three readers share one request per click.
        duplicatePlaylistObservable = duplicatePlaylist.publish().refCount()
        clicks = clickObservable.share()
        // Read once here, so later changes to canCreate are not seen by the fragment.
        canCreatePlaylist = createOneTouchPlaylistPresenter.canCreate
        // Throws ClassCastException if createdPlaylistId is not an Observable.
        createdPlaylistIds = createOneTouchPlaylistPresenter.createdPlaylistId as Observable<PlaylistId>
    }
}
