/*
 * Turns delete clicks into a shared delete request for the injected playlist id. Each subject
 * emission starts a new DAO call and keeps only its first result. replay(1).refCount() shares that
 * result among subscribers and gives the latest one to late subscribers.
 */
package com.qualarel.zumba.view.playlist.remove

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.dao.PlaylistsDao

import javax.inject.Inject
import javax.inject.Named

import okhttp3.ResponseBody

import rx.Observable
import rx.subjects.PublishSubject

class RemovePlaylistPresenter @Inject
constructor(playlistDao: PlaylistsDao,
            @Named(RemovePlaylistDialog.Module.PLAYLIST_ID) playlistId: Long) {

    private val deletePlaylistSubject = PublishSubject.create<Any>()
    // switchMap drops a pending request if another click arrives before it answers.
    private val responseObservable: Observable<ResponseOrError<ResponseBody>> = deletePlaylistSubject
            .switchMap { playlistDao.deletePlaylistObservable(playlistId).take(1) }
            .replay(1)
            .refCount()

    fun getDeletePlaylistSubject(): PublishSubject<Any> = deletePlaylistSubject

    fun getResponseObservable(): Observable<ResponseOrError<ResponseBody>> = responseObservable

    // Buttons are disabled while a delete request is pending and re-enabled once it responds
    fun enableButtonsObservable(): Observable<Boolean> {
        return Observable.merge(
                responseObservable.map(Functions1.returnTrue<ResponseOrError<ResponseBody>>()),
                deletePlaylistSubject.map(Functions1.returnFalse<Any>()))
    }
}
