package app.presenter

import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.PlaylistWithVideos
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import playlists.PlaylistRepository

/**
 * Drives the actions sheet of one video playlist: its title, the button clicks, and the duplicate
 * and delete requests with their progress and errors. Every output is delivered on [uiScheduler].
 */
class PlaylistActionsPresenter(
    uiScheduler: Scheduler,
    private val playlist: BasicPlaylistInfo,
    private val videoPlaylistsDao: PlaylistRepository,
) {
    val addVideoClicks: PublishSubject<Unit> = PublishSubject.create()
    val rearrangeClicks: PublishSubject<Unit> = PublishSubject.create()
    val editNameClicks: PublishSubject<Unit> = PublishSubject.create()
    val changePictureClicks: PublishSubject<Unit> = PublishSubject.create()
    val duplicateClicks: PublishSubject<Unit> = PublishSubject.create()
    val deleteClicks: PublishSubject<Unit> = PublishSubject.create()

    private val running = BehaviorSubject.createDefault(false)
    private val failures = PublishSubject.create<Throwable>()

    /** The kept playlist and its later versions; a failed load leaves the sheet on [playlist]. */
    private val details: Observable<PlaylistWithVideos> = videoPlaylistsDao.videoPlaylistStore
        .stream(playlist.id, false)
        .map { it as PlaylistWithVideos }
        .onErrorResumeNext { Observable.empty() }
        .replay(1)
        .refCount()

    /** The playlist name shown as the sheet title. */
    val component: Observable<String> = details
        .map { it.name }
        .startWithItem(playlist.name)
        .distinctUntilChanged()
        .observeOn(uiScheduler)

    /** Whether rearranging makes sense: only with two or more entries. */
    val owner: Observable<Boolean> = details
        .map { it.videos.size > 1 }
        .startWithItem(playlist.itemsCount > 1)
        .distinctUntilChanged()
        .observeOn(uiScheduler)

    val progress: Observable<Boolean> = running.distinctUntilChanged().observeOn(uiScheduler)

    val errors: Observable<Throwable> = failures.observeOn(uiScheduler)

    /** The id of the playlist made by a duplicate, to open it. */
    val openPlaylistScreen: Observable<Long> = duplicateClicks
        .filter { running.value != true }
        .switchMapMaybe { request(videoPlaylistsDao.duplicatePlaylist(playlist.id).map { it.id }) }
        .observeOn(uiScheduler)

    /** The playlist to add videos to. */
    val openPlaylistInfoScreen: Observable<BasicPlaylistInfo> = addVideoClicks
        .map { playlist }
        .observeOn(uiScheduler)

    /** The id of the playlist to rearrange. */
    val addVideoClicked: Observable<Long> = rearrangeClicks
        .map { playlist.id }
        .observeOn(uiScheduler)

    val editNameRequests: Observable<BasicPlaylistInfo> = editNameClicks
        .map { playlist }
        .observeOn(uiScheduler)

    val pickImageRequests: Observable<BasicPlaylistInfo> = changePictureClicks
        .map { playlist }
        .observeOn(uiScheduler)

    /** The id of the deleted playlist, once the server has deleted it. */
    val playlistDeleted: Observable<Long> = deleteClicks
        .filter { running.value != true }
        .switchMapMaybe { request(videoPlaylistsDao.deletePlaylist(playlist.id).map { playlist.id }) }
        .observeOn(uiScheduler)

    /**
     * Runs one request with [progress] shown; its failure goes to [errors] and ends in no value.
     */
    private fun <T : Any> request(single: Single<T>): Maybe<T> = single
        .doOnSubscribe { running.onNext(true) }
        .doFinally { running.onNext(false) }
        .doOnError { failures.onNext(it) }
        .toMaybe()
        .onErrorComplete()
}
