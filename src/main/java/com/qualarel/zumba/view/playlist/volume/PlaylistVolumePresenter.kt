/*
 * Backs a screen that edits the volume of songs in one playlist. Adapter items push each changed
 * song into a subject; the changes are merged into a per-song list, and changed or tapped songs
 * are played as a single-song preview. On Done, the newest non-empty list is merged into the
 * stored playlist and written back through the DAO. Loading, error, success and finish streams go
 * out on the UI scheduler. subscribe() must be active for the changes to stay accumulated and for
 * previews to play.
 */
package com.qualarel.zumba.view.playlist.volume

import app.player2.PlayerControls as AudioController
import com.qualarel.rx.dagger.UiScheduler
import app.player.PlayerSessionController
import com.qualarel.zumba.audio.MusicAccessibilityChecker
import app.audio.session.UpdateSingleSongSessionOrInitAction
import app.player.toPlayerMedia
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.dagger.ComputationScheduler
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.extensions.withFirstValueFrom
import com.qualarel.zumba.utils.NetworkStatusManager
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.Subscriptions

/**
 * playlistId is read inside fromCallable, so the playlist is loaded only once something subscribes
 * to it.
 */
class PlaylistVolumePresenter @Inject constructor(
        playlistDao: PlaylistsDao,
        playlistId: Long,
        private val audioSession: PlayerSessionController,
        private val audioController: AudioController,
        private val accessibilityChecker: MusicAccessibilityChecker,
        networkStatusManager: NetworkStatusManager,
        @UiScheduler uiScheduler: Scheduler,
        @ComputationScheduler private val computationScheduler: Scheduler) {

    private val doneSubject = PublishSubject.create<Any>()
    /**
     * This subject is handed to every adapter item in createAdapterItem, so the rows feed their
     * edits straight into it.
     */
    private val volumeChangedSubject = BehaviorSubject.create<PlaylistItem>()
    private val previewSongSubject = PublishSubject.create<PlaylistItem>()
    private val volumeChangedObservable = volumeChangedSubject
            .share()
    // Keeps only the latest volume change per song
    private val accumulatedVolumeObservable = volumeChangedObservable
            .scan(mutableListOf<PlaylistItem>(), { list, item ->
                list.find { it.id == item.id }?.let {
                    list.remove(it)
                    list.add(item)
                } ?: list.add(item)
                list
            })
            .map { it.toList() }
            .replay(1)
            .refCount()
    /**
     * throttleFirst lets one item through per 300 ms window. With events at 0, 100 and 350 ms,
     * only the first and the third start playback. Releasing the subscription made in subscribe()
     * stops the session.
     */
    private val startAudioSessionObservable = Observable.merge(previewSongSubject, volumeChangedObservable)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .doOnUnsubscribe { audioSession.stop(true) }
    /**
     * take(1) reads the playlist once. replay(1) lets the error, adapter and update streams share
     * that single read.
     */
    private val playlistToUpdateObservable = Observable.fromCallable { playlistId }
            .switchMap { playlistDao.getPlaylistObservable(it).take(1) }
            .replay(1)
            .refCount()
    private val playlistErrorObservable = doneSubject
            .switchMap { playlistToUpdateObservable.onlyError() }
            .share()
    /**
     * switchMap restarts the wait on each Done. Because the accumulated list replays its latest
     * value, a non-empty list is used at once; an empty one is held back until a first change
     * arrives.
     */
    private val updatedWithVolumePlaylistOrError = doneSubject
            .switchMap {
                accumulatedVolumeObservable
                        .filter { it.isNotEmpty() }
                        .take(1)
            }
            .withFirstValueFrom(playlistToUpdateObservable.onlySuccess())
            .map { (volumeList, playlist) -> playlist.withUpdatedSelectedSongs(volumeList) }
            .switchMap { playlistDao.updatePlaylistObservable(it.id, it) }
            .replay(1)
            .refCount()
    /**
     * distinctUntilChanged keeps further edits from sending true again.
     */
    val doneButtonEnabledObservable = accumulatedVolumeObservable
            .map { it.isNotEmpty() }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
    /**
     * The success is held for 1500 ms before it reaches the UI. loading and finished wait for it
     * as well.
     */
    val updateVolumeSuccess = updatedWithVolumePlaylistOrError.onlySuccess()
            .delay(1500, TimeUnit.MILLISECONDS, computationScheduler)
            .observeOn(uiScheduler)
            .toAny()
    /**
     * A load error comes out once through playlistToUpdateObservable, and again through
     * playlistErrorObservable after each Done.
     */
    val errorObservable = Observable.merge(
                playlistErrorObservable,
                updatedWithVolumePlaylistOrError.onlyError(),
                playlistToUpdateObservable.onlyError())
            .observeOn(uiScheduler)
    private val hasInternetObservable = networkStatusManager.hasInternetConnectionObservable().replay(1).refCount()
    /**
     * Every accumulated change rebuilds all adapter items. The null-songs filter is what lets
     * createAdapterItems use !! on songs.
     */
    val adapterItems = Observable.combineLatest(
            playlistToUpdateObservable.onlySuccess()
                    .filter { it.songs != null },
            accumulatedVolumeObservable,
            { playlistFromDb, volumeChanges ->
                playlistFromDb.withUpdatedSelectedSongs(volumeChanges)
            })
            .map { createAdapterItems(it) }
            .observeOn(uiScheduler)
    /**
     * Done sets the progress to true; an error or the delayed success sets it back to false.
     */
    val progressObservable = Observable.merge(
            doneSubject.map { true },
            errorObservable.map { false },
            updateVolumeSuccess.map { false })
            .observeOn(uiScheduler)

    private val cancelSubject = PublishSubject.create<Any>()

    /** Scheduler the screen subscribes the volume streams on. */
    val ioScheduler: Scheduler = computationScheduler
    val items: Observable<List<BaseAdapterItem>> = adapterItems
    val errors: Observable<Throwable> = errorObservable
    val loading: Observable<Boolean> = progressObservable
    val saved: Observable<Any> = updateVolumeSuccess

    /** The screen closes after a cancel or once the save went through. */
    val finished: Observable<Any> = Observable.merge(cancelSubject, updateVolumeSuccess)

    /** Keeps the accumulated volume changes connected until Done saves them. */
    val volumeSync: Observable<List<PlaylistItem>> = accumulatedVolumeObservable

    /** Songs whose volume changed or that were tapped for a preview. */
    val songVolumes: Observable<PlaylistItem> = startAudioSessionObservable

    /** Done taps: the preview session ends with them. */
    val playerEvents: Observable<Any> = doneSubject

    fun onVolumeChange(playlistItem: PlaylistItem) = volumeChanged(playlistItem)

    fun save() = doneClicked()

    /** A failed save is retried with the same accumulated changes. */
    fun retry() = doneClicked()

    fun cancel() {
        cancelSubject.onNext(Any())
    }

    /** Plays [playlistItem] at its changed volume in the single-song preview session. */
    fun applyVolumes(playlistItem: PlaylistItem) {
        // This sends the same session action and play call that subscribe() uses for throttled
        // songs.
        audioSession.handleSessionAction(
                UpdateSingleSongSessionOrInitAction(playlistItem.toPlayerMedia(), playlistItem.id)
        )
        audioController.play()
    }

    fun onPlayerEvent(event: Any) {
        // The event's value is not checked, so any event stops the session.
        audioSession.stop(true)
    }

    private fun createAdapterItems(playlistFromDb: Playlist): List<BaseAdapterItem> {
        return playlistFromDb.songs!!.map {
            // Each song gets its own offline and playability streams. replay(1).refCount lets
            // every subscriber of that item share a single check.
            val isAvailableOffline = accessibilityChecker.isAvailableOfflineObservable(
                    it.musicItem, computationScheduler)
                    .replay(1)
                    .refCount()
            val canSongBePlayed = accessibilityChecker.canSongBePlayed(
                    it, hasInternetObservable, isAvailableOffline)
                    .replay(1)
                    .refCount()
            createAdapterItem(it, canSongBePlayed)
        }
    }

    fun volumeChanged(playlistItem: PlaylistItem) {
        volumeChangedSubject.onNext(playlistItem)
    }

    fun doneClicked() {
        doneSubject.onNext(Any())
    }

    /**
     * The first subscription keeps the scan alive, so edits are not lost while the screen rebinds.
     * Disposing the returned Subscription stops the session through doOnUnsubscribe.
     */
    fun subscribe(): Subscription {
        return Subscriptions.from(
                accumulatedVolumeObservable
                        .subscribeOn(computationScheduler)
                        .subscribe(),
                startAudioSessionObservable
                        .subscribeOn(computationScheduler)
                        .subscribe {
                        val session = it.toPlayerMedia()
                        audioSession.handleSessionAction(
                                UpdateSingleSongSessionOrInitAction(session, it.id)
                        )
                        audioController.play()
                    },
            doneSubject.subscribe {
                        audioSession.stop(true)
                    })
    }

    private fun createAdapterItem(playlistItem: PlaylistItem,
                                  canSongBePlayed: Observable<Boolean>): BaseAdapterItem {
        // The item receives both subjects directly, so its emissions reach the accumulated list
        // and the throttled preview without passing through this class's methods.
        return PlaylistVolumeItem(playlistItem, volumeChangedSubject, previewSongSubject, canSongBePlayed)
    }
}
