package com.qualarel.zumba.view.playlist

import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.dao.PlaylistsDao
import rx.Observable
import rx.Observer
import rx.subjects.PublishSubject
import javax.inject.Inject

class PlaylistBottomSheetPresenter @Inject constructor(
        private val playlistInfo: BasicPlaylistInfo,
        private val playlistsDao: PlaylistsDao) {

    private val cloneClicks = PublishSubject.create<Any>()

    // switchMap drops an in-flight clone when a new request arrives; replay(1).refCount() hands
    // the latest response to each subscriber while at least one remains.
    private val cloneResponse: Observable<ResponseOrError<PlaylistWithSongs>> = cloneClicks
            .switchMap { playlistsDao.cloneZinPlaylistObservable(playlistInfo.id) }
            .replay(1)
            .refCount()

    private val shareClicks = PublishSubject.create<Any>()

    // Each share tap asks the server for the playlist's public id; the latest answer is replayed.
    private val shareResponse: Observable<ResponseOrError<String>> = shareClicks
            .switchMap { playlistsDao.sharePlaylistObservable(playlistInfo.id) }
            .replay(1)
            .refCount()

    /** Share taps go here. */
    fun sharePlaylistObserver(): Observer<Any> = shareClicks

    /** The public id to share the playlist by; empty when it has no songs. */
    fun sharePlaylistObservable(): Observable<String> =
            shareResponse.compose(ResponseOrError.onlySuccess())

    fun sharePlaylistErrorObservable(): Observable<Throwable> =
            shareResponse.compose(ResponseOrError.onlyError())

    fun clonePlaylist() {
        cloneClicks.onNext(Unit)
    }

    /**
     * Emits the id of the new playlist each time a clone succeeds.
     */
    fun successCloneThenOpenPlaylistObservable(): Observable<Long> =
            cloneResponse.compose(ResponseOrError.onlySuccess()).map { it.id }

    /**
     * True when a clone or a share starts, false when its response (success or error) arrives.
     */
    fun progressObservable(): Observable<Boolean> = Observable.merge(
            cloneClicks.map { true },
            cloneResponse.map { false },
            shareClicks.map { true },
            shareResponse.map { false })
}
