/*
 * Holds the crossfade dialog's state as Rx streams for one playlist id. The playlist is loaded
 * once and shared, and its crossfade seeds the view. The view then reports each seek value through
 * setCrossfadeValue. A confirm click combines the loaded playlist with the latest value, sends an
 * analytics event and writes an updated playlist through the DAO. The success, error and
 * button-enabling streams are all derived from these shared sources.
 */
package com.qualarel.zumba.view.dialog

import com.qualarel.zumba.extensions.mapToLatestFrom

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.extensions.withLatestValueFrom
import com.qualarel.zumba.view.playlist.PlaylistOption

import javax.inject.Inject

import rx.Observable
import rx.Observer
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class CrossfadeDialogPresenter @Inject constructor(
        val playlistsDao: PlaylistsDao,
        val analytics: Analytics,
        val playlistId: String
){

    /**
     * take(1) keeps only the first response. replay(1).refCount() lets playlist,
     * initCrossfadeValue and errorObservable share that one load instead of each starting its own.
     */
    private val playlistObservableOrError = playlistsDao.playlistFromCacheOrFreshOrError(playlistId)
            .take(1)
            .replay(1)
            .refCount()
    /**
     * The BehaviorSubject keeps the latest seek value, so a later confirm click can read it.
     */
    private val currentCrossfadeValue: BehaviorSubject<Int> = BehaviorSubject.create()
    private val confirmClicked = PublishSubject.create<Any>()
    val confirmClickedObserver: Observer<Any> = confirmClicked

    val playlist = playlistObservableOrError.compose(ResponseOrError.onlySuccess<Playlist>())
    val initCrossfadeValue = playlist.map { it.crossfade }

    /**
     * Sharing the update lets the success, error and button streams all observe one request per
     * click rather than each firing its own.
     */
    private val updatePlaylistOrError = patchPlaylist()
        .replay(1)
        .refCount()

    private fun patchPlaylist() = confirmClicked
            .mapToLatestFrom(playlist)
            .withLatestValueFrom(currentCrossfadeValue)
            .switchMap({ (playlist1, integer) ->

                analytics.sendOnPlaylistOption(PlaylistOption.CROSS_FADE_SETTING, integer.toString())

                val newPlaylist = playlist1.withUpdatedCrossfade(integer)
                playlistsDao.updatePlaylistObservable(playlist1.id, newPlaylist)
            })

    val successObservable = updatePlaylistOrError.compose(ResponseOrError.onlySuccess())
                    .map(Functions1.toVoid())
    /**
     * Errors from both the initial load and any update reach the same view handler.
     */
    val errorObservable = Observable.merge(playlistObservableOrError.compose(ResponseOrError.onlyError()),
            updatePlaylistOrError.compose(ResponseOrError.onlyError()))

    // Buttons stay disabled until the playlist loads and while an update is in progress
    val enableButtonsObservable: Observable<Boolean> = Observable.merge(
            confirmClicked.map { false },
            playlist.map { true },
            errorObservable.map { true },
            updatePlaylistOrError.map { true })
            .startWith(false)

    /**
     * This is called on every seek bar change, including the change caused by applying the loaded
     * value.
     */
    fun setCrossfadeValue(value: Int) {
        currentCrossfadeValue.onNext(value)
    }
}
