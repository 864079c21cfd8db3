/*
 * Loads one playlist, turns its songs into reorderable rows, tracks the order the user drags them
 * into, and saves that order when done is clicked. The DAO stream is shared through
 * replay(1).refCount(), so the rows, the save step and the error stream all read one subscription.
 * The current order starts as the loaded rows and is replaced by each list the adapter reports. A
 * done click combines that order with the latest playlist and sends it to the DAO, and the result
 * feeds reorderSucceed, errorObservable and progressObservable.
 */
package com.qualarel.zumba.view.playlist.reorder

import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toAny
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.audio.MusicAccessibilityChecker
import com.qualarel.zumba.audio.helper.currentTrackForGivenSession
import com.qualarel.zumba.audio.helper.progressWithCurrentSongId
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.dagger.ComputationScheduler
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.api.model.PlaylistWithSongs
import rx.Observable
import rx.Scheduler
import rx.functions.Func3
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class PlaylistReorderPresenter @Inject constructor(
        playlistsDao: PlaylistsDao,
        @UiScheduler uiScheduler: Scheduler,
        @NetworkScheduler networkScheduler: Scheduler,
        @ComputationScheduler computationScheduler: Scheduler,
        audioSession: AudioSession,
        musicFavoritesDao: MusicFavoritesDao,
        networkStatusManager: NetworkStatusManager,
        accessibilityChecker: MusicAccessibilityChecker,
        playlistId: Long,
        @Named("session_id") playlistSessionId: String
) {
    private val networkScheduler: Scheduler
    private val audioSession: AudioSession
    private val musicFavoritesDao: MusicFavoritesDao
    private val accessibilityChecker: MusicAccessibilityChecker
    private val playlistSessionId: String
    /**
     * Holds the last full order sent through notifyItemsReordered, and gives that order to a late
     * subscriber.
     */
    private val reorderedItems: BehaviorSubject<List<ReorderPlaylistItem>>
    /**
     * Every row gets this subject, so a drag request from any row comes out of
     * startDragObservable.
     */
    private val startDragSubject: PublishSubject<RecyclerView.ViewHolder>
    private val doneClicked: PublishSubject<Any>
    val startDragObservable: Observable<RecyclerView.ViewHolder>
    private val hasInternetObservable: Observable<Boolean>
    private val playlistOrErrorObservable: Observable<ResponseOrError<Playlist>>
    private val playlistObservable: Observable<Playlist>
    val adapterItems: Observable<List<ReorderPlaylistItem>>
    private val reorderedItemsObservable: Observable<List<ReorderPlaylistItem>>
    private val playlistReorderedOrError: Observable<ResponseOrError<PlaylistWithSongs>>
    val reorderSucceed: Observable<Any>
    val errorObservable: Observable<Throwable>
    val progressObservable: Observable<Boolean>
    /**
     * Expects the whole list in its new order, not just the moved pair, because the save rebuilds
     * the playlist from it.
     */
    fun notifyItemsReordered(items: List<ReorderPlaylistItem>) {
        reorderedItems!!.onNext(items)
    }

    /**
     * Only the event matters, so a fresh Any is emitted each time.
     */
    fun doneClicked() {
        doneClicked!!.onNext(Any())
    }

    /**
     * Keeps the playlist and hands withUpdatedSongs the PlaylistItems in row order; rows [B, A, C]
     * give songs B, A, C.
     */
    private fun reorderedItemsToPlaylist(reorderedItems: List<ReorderPlaylistItem>, playlist: Playlist): Playlist {
        return playlist.withUpdatedSongs(reorderedItems.map { i: ReorderPlaylistItem -> i.playlistItem })
    }

    private fun createAdapterItem(playlistItem: PlaylistItem): ReorderPlaylistItem {
        // Replayed so that canSongBePlayed and the row share one upstream and a later subscriber
        // still gets the last value.
        val isAvailableOffline = accessibilityChecker!!.isAvailableOfflineObservable(playlistItem.musicItem, networkScheduler!!)
                .replay(1).refCount()
        val canBePlayed = accessibilityChecker.canSongBePlayed(playlistItem, hasInternetObservable!!, isAvailableOffline)
                .replay(1).refCount()
        val favoriteObservable = musicFavoritesDao!!.isFavoriteObservable(playlistItem.musicItem.id)
        // The map { it } only widens the element type to the nullable pair the row constructor
        // expects.
        val playbackProgress = audioSession.progressWithCurrentSongId(playlistSessionId).map<Pair<Float, String?>> { it }
        val playingTrack = audioSession.currentTrackForGivenSession(playlistSessionId)
        // no download progress is reported here
        val downloadProgress = Observable.never<Float>()
        return ReorderPlaylistItem(playlistItem, favoriteObservable,
                playbackProgress, hasInternetObservable, playingTrack, isAvailableOffline,
                canBePlayed, downloadProgress, startDragSubject)
    }

    init {
        this.networkScheduler = networkScheduler
        this.audioSession = audioSession
        this.musicFavoritesDao = musicFavoritesDao
        this.accessibilityChecker = accessibilityChecker
        this.playlistSessionId = playlistSessionId
        reorderedItems = BehaviorSubject.create()
        startDragSubject = PublishSubject.create()
        doneClicked = PublishSubject.create()
        startDragObservable = startDragSubject
        // One shared connectivity subscription serves every row and the play check.
        hasInternetObservable = networkStatusManager.hasInternetConnectionObservable().replay(1).refCount()
        playlistOrErrorObservable = playlistsDao.getPlaylistObservable(playlistId)
                .replay(1).refCount()
        playlistObservable = playlistOrErrorObservable.onlySuccess()
        // Playlists with null songs are skipped, and take(1) means later playlist emissions from
        // the DAO never rebuild the rows under the user's drags.
        adapterItems = playlistObservable
                .filter { playlist: Playlist -> playlist.songs != null }
                .map { playlist: Playlist ->
                    playlist.songs!!.map { playlistItem: PlaylistItem -> createAdapterItem(playlistItem) }
                }
                .take(1)
                .replay(1).refCount()
        // The first value is the loaded order; each drag then replaces it, and replay(1) keeps the
        // latest for withLatestFrom.
        reorderedItemsObservable = Observable.merge(adapterItems, reorderedItems)
                .replay(1).refCount()
        // withLatestFrom drops a click until both the order and the playlist have emitted.
        // switchMap means a second click drops the pending save's result and follows the new save.
        playlistReorderedOrError = doneClicked.withLatestFrom(reorderedItemsObservable, playlistObservable,
                Func3 { _, items, playlist -> reorderedItemsToPlaylist(items, playlist) })
                .switchMap { playlist ->
                    playlistsDao.reorderPlaylistObservable(playlist)
                }
                .observeOn(uiScheduler)
                .replay(1).refCount()
        // A success is held for 1500 ms on the computation scheduler, then handed back to the UI
        // scheduler.
        reorderSucceed = playlistReorderedOrError.onlySuccess()
                .delay(1500, TimeUnit.MILLISECONDS, computationScheduler)
                .observeOn(uiScheduler)
                .toAny()
        // Load and save failures come out of one stream, so the view handles both alike.
        errorObservable = Observable.merge(
                playlistOrErrorObservable.onlyError(),
                playlistReorderedOrError.onlyError())
                .observeOn(uiScheduler)
        // Progress shows on each done click that requests a save and hides on delayed success or
        // on any error, including a load error.
        progressObservable = Observable.merge(
                doneClicked.withLatestFrom(reorderedItemsObservable, playlistObservable,
                        Func3 { _, _, _ -> true }),
                reorderSucceed.map { false },
                errorObservable.map { false })
                .observeOn(uiScheduler)
    }
}
