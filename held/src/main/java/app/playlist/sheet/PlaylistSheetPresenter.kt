package app.playlist.sheet

import app.audio.FunctionAdapter

import callbacks.SheetCallbacks

import com.qualarel.zumba.api.model.BasicPlaylistInfo

import com.qualarel.zumba.dao.PlaylistsDao

import onetouch.CreateOneTouchPlaylistPresenter

import com.qualarel.zumba.analytics.Analytics
import io.reactivex.rxjava3.core.Observable

/**
 * One click stream drives both duplicating and the clicks exposed to the fragment.
 */
class PlaylistSheetPresenter(
        clickObservable: Observable,
        val playlist: BasicPlaylistInfo,
        playlistsDao: PlaylistsDao,
        createOneTouchPlaylistPresenter: CreateOneTouchPlaylistPresenter,
        val analytics: Analytics,
) {
    val createOneTouchPlaylistViewModel: CreateOneTouchPlaylistPresenter = createOneTouchPlaylistPresenter
    val duplicatePlaylistObservable: Observable
    val clicks: Observable
    val canCreatePlaylist: Boolean
    val createdPlaylistIds: Observable

    init {
        // Each click is turned into a duplicate request through playlistsDao.
        val duplicatePlaylist: Observable = Oi.e_2(
                0,
                clickObservable,
                FunctionAdapter(SheetCallbacks(23, playlistsDao, this), 23),
        )
        duplicatePlaylistObservable = duplicatePlaylist.w().P()
        clicks = clickObservable.z()
        // Read once at construction; later changes do not reach the fragment's button.
        canCreatePlaylist = createOneTouchPlaylistPresenter.canCreate
        // Throws ClassCastException if createdPlaylistId is not an Observable.
        createdPlaylistIds = createOneTouchPlaylistPresenter.createdPlaylistId as Observable
    }
}
