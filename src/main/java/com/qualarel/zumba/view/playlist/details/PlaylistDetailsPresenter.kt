/*
 * The presenter turns one playlist from the DAO into reactive streams the view binds to: the
 * playlist itself, adapter items, playback state and progress, errors, a loading flag and offline
 * status. View events arrive through PublishSubjects. Most are paired with the latest playlist
 * through withLatestFrom or mapToLatestFrom, then become player session actions or playlist edits.
 * Deletes and trending additions are applied to a copy of the song list and written back through
 * updatePlaylistObservable, whose results feed errorObservable and progressObservable.
 * Subscriptions made in init stay in one CompositeSubscription until unsubscribe is called, and
 * shared streams use replay(1).refCount() so later subscribers get the last value without a second
 * upstream subscription.
 */
package com.qualarel.zumba.view.playlist.details

import android.view.View
import androidx.annotation.VisibleForTesting
import app.player2.PlayerControls
import qualarel.com.zumbacommons.audio.players.RepeatMode
import qualarel.com.zumbacommons.download.MusicDownloadManager
import qualarel.com.zumbacommons.extensions.isNullOrEmpty
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.toAny
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.ZinMusic
import com.meldetor.shared.interfaces.toMusicItem
import app.player.PlayerSessionController
import com.qualarel.zumba.audio.MusicAccessibilityChecker
import com.meldetor.player.audio.model.PlaylistContainerMeta
import app.audio.session.NextAction
import app.audio.session.PlayPauseOrInitAction
import app.audio.session.PlaySongOrInitAction
import app.audio.session.PreviousAction
import app.player.PlayerMediaMapper
import app.player.currentTrackForGivenSession
import app.util.AppUtils.Companion.combineSessionStreams
import app.player.progressWithCurrentSongId
import com.qualarel.zumba.audio.helper.currentTrackForGivenSession
import com.qualarel.zumba.audio.helper.playlistContainer
import com.qualarel.zumba.audio.helper.progressWithCurrentSongId
import com.qualarel.zumba.audio.helper.toPlayerMedia
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.atLeastOneSongAvailable
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.dao.TrendingMusicDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.utils.CrashlyticsHelper
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.utils.toggleRepeatMode
import com.qualarel.zumba.view.playlist.SongOption
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.Pair
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * playlistId and isUserPlaylist pick which DAO stream is loaded, and imageUrl is shown in the
 * header until the loaded playlist supplies its own image.
 */
class PlaylistDetailsPresenter @Inject constructor(playlistDao: PlaylistsDao,
                                                   private val musicFavoritesDao: MusicFavoritesDao,
                                                   private val musicDownloadManager: MusicDownloadManager,
                                                   private val playlistId: Long,
                                                   isUserPlaylist: Boolean,
                                                   @UiScheduler private val uiScheduler: Scheduler,
                                                   @NetworkScheduler private val networkScheduler: Scheduler,
                                                   private val audioSession: PlayerSessionController,
                                                   audioController: PlayerControls,
                                                   private val preferences: AppPreferences,
                                                   private val networkStatusManager: NetworkStatusManager,
                                                   trendingMusicDao: TrendingMusicDao,
                                                   private val accessibilityChecker: MusicAccessibilityChecker,
                                                   imageUrl: String?,
                                                   private val analytics: Analytics) {

    /**
     * Holds every subscription made in init, so that unsubscribe ends them together.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Keys every player call made here, so each playlist has its own repeat, shuffle and playback
     * session; for example, playlistId 42 gives "Playlist_42".
     */
    val sessionId: String = "Playlist_$playlistId"

    /**
     * Fed by each song cell on tap and consumed only in init, where it starts playback from that
     * song.
     */
    private val musicSelected: PublishSubject<PlaylistItem> = PublishSubject.create()
    private val showPlaylistBottomSheet: PublishSubject<Any> = PublishSubject.create()

    val playPauseSubject: PublishSubject<Any> = PublishSubject.create()
    val nextSongSubject: PublishSubject<Any> = PublishSubject.create()
    val toggleShuffleSubject: PublishSubject<Any> = PublishSubject.create()
    val repeatSubject: PublishSubject<Any> = PublishSubject.create()
    val trendingSeeAllClick: PublishSubject<Any> = PublishSubject.create()
    val previousSongSubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * Song cells push their views here, and the view reads them through the read-only
     * viewForScreenshot.
     */
    private val cellViewForScreenshotSubject: PublishSubject<View> = PublishSubject.create()
    val viewForScreenshot: Observable<View> = cellViewForScreenshotSubject

    /**
     * An emission makes refreshWhen reload the user playlist, so data can be re-read once storage
     * access is granted.
     */
    private val storagePermissionSubject: PublishSubject<Any> = PublishSubject.create()

    private val showMusicBottomSheet: PublishSubject<PlaylistItem> = PublishSubject.create()

    /**
     * Fed both by song cells and by deleteFromPlaylist(); the same stream drives the deletion, the
     * loading flag and the offline message.
     */
    private val deleteFromPlaylist: PublishSubject<PlaylistItem> = PublishSubject.create()
    /**
     * Handed to the header item, whose switch values are saved to preferences in
     * onSwitchChangedUpdateOfflinePlaylists.
     */
    private val offlineSwitch: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Fed by the trending adapter item when the user adds a trending song.
     */
    @VisibleForTesting
    val addTrendingSongToPlaylist: PublishSubject<ZinMusic> = PublishSubject.create()

    private val playlistResponseObservable: Observable<ResponseOrError<Playlist>>
    val playlistObservable: Observable<Playlist>
    private val sessionPlaylistObservable: Observable<PlaylistContainerMeta?>
    private val isPlaylistForCurrentSession: Observable<Boolean>
    internal val playlistItemsFromApiObservable: Observable<List<PlaylistItem>>
    val playlistItemsObservable: Observable<List<PlaylistItem>>
    val playbackProgressForPlaylist: Observable<Float>
    private val isPlayingObservable: Observable<Pair<Boolean, List<PlaylistItem>>>
    val repeatModeObservable: Observable<RepeatMode>
    val shuffleModeObservable: Observable<Boolean>
    val playlistImageUrl: Observable<String?>
    private val songsAvailableForDownload: Observable<List<PlaylistItem>>
    val showNotAvailableOfflineViewObservable: Observable<Boolean>
    private val playlistFullyDownloaded: Observable<Boolean>
    private val hasInternetObservable: Observable<Boolean>
    private val trendingSongsItemObservable: Observable<TrendingSongsAdapterItem>
    val itemsObservable: Observable<List<BaseAdapterItem>>
    private val addTrendingSongObservable: Observable<PlaylistItem>
    private val playlistWithNewTrendingSong: Observable<Playlist>
    private val playlistWithDeletedItem: Observable<Playlist>
    private val updatedPlaylistObservable: Observable<ResponseOrError<PlaylistWithSongs>>
    val errorObservable: Observable<Throwable>
    val progressObservable: Observable<Boolean>
    val actionNotAvailableOfflineObservable: Observable<Any>
    val showPlaylistBottomSheetObservable: Observable<Playlist>

    init {
        // fromCallable defers the user-or-Zin choice until subscription, and replay(1).refCount()
        // lets the many derived streams share one DAO subscription.
        playlistResponseObservable = Observable.fromCallable { isUserPlaylist }
                .switchMap {
                    if (it) {
                        playlistDao.getPlaylistObservable(playlistId).refreshWhen(storagePermissionSubject)
                    } else {
                        playlistDao.getZinPlaylistObservable(playlistId)
                    }
                }.replay(1).refCount()

        // Repeated emissions of an equal playlist are dropped, so downstream lists and adapters
        // rebuild only on real changes.
        playlistObservable = playlistResponseObservable.onlySuccess().distinctUntilChanged()

        // Player sources that are not a playlist container map to null, and the null start value
        // lets combineLatest emit false before the player reports any source.
        sessionPlaylistObservable = audioSession.playerState.source.map { it as? PlaylistContainerMeta }
                .startWith(null as PlaylistContainerMeta?)

        // True only when the player's container id, converted to Long, equals this playlist's id,
        // for example container "42" against playlist 42.
        isPlaylistForCurrentSession = Observable.combineLatest(sessionPlaylistObservable,
                playlistObservable) { meta, playlist ->
                    meta != null && meta.id.toLong() == playlist.id
                }
                .replay(1).refCount()

        playlistItemsFromApiObservable = playlistObservable.map { it.songs }
        playlistItemsObservable = playlistItemsFromApiObservable.distinctUntilChanged()

        // Reports zero progress whenever the player is on other content, so this screen shows no
        // progress bar for another session.
        playbackProgressForPlaylist = Observable.combineLatest(audioSession.playerState.stopStream,
                isPlaylistForCurrentSession) { progress, isForCurrentSession ->
                    if (!isForCurrentSession) 0f else progress
                }

        // switchMap follows the latest song list, and the playing flag is paired with that list so
        // the view knows which items it applies to.
        isPlayingObservable = playlistItemsFromApiObservable.distinctUntilChanged().switchMap { list -> Observable.combineLatest(audioSession.isPlayingObservable, isPlaylistForCurrentSession, { isPlaying, isForCurrentSession ->
            if (!isForCurrentSession) false else isPlaying
        }).map { Pair(it, list) } }

        repeatModeObservable = audioSession.getRepeatModeObservable(sessionId).map { it as RepeatMode }
        // Shuffle values are moved to the UI scheduler and shared, so every view subscriber sees
        // the same flag.
        shuffleModeObservable = audioSession.audioSessionManager.audioPlayer.options.getShuffleFlow(sessionId).map { it as Boolean }.observeOn(uiScheduler).share()
        // The constructor's imageUrl is emitted first, and may be null, so the header can draw
        // before the playlist loads.
        this.playlistImageUrl = playlistObservable.map { it.image }.startWith(imageUrl)

        // Only accessible Zin songs count as downloadable, and a playlist with no songs gives an
        // empty list.
        songsAvailableForDownload = playlistObservable.map { it.songs?.filter { it.accessible && it.isZinSong } ?: emptyList() }

        // takeUntil passes the first data response and then completes, so the offline view can
        // only be requested before the playlist has loaded once. It is true only for an
        // IOException while the device has no connection.
        showNotAvailableOfflineViewObservable = playlistResponseObservable
                .takeUntil { it.isData }
                .map {
                    it.isError && it.error() is IOException &&
                            !networkStatusManager.hasInternetConnection()
                }

        // When preferences list this playlist id for checking, the id is removed from the
        // checklist first so it is checked once. The current downloadable songs are then read
        // once, and passIfTrue forwards only a true result.
        playlistFullyDownloaded = this.preferences.playlistToCheckIfFullyDownloadedObservable
                .filter { it?.contains(playlistId.toString()) == true }
                .doOnNext { preferences.removePlaylistFromChecklist(playlistId) }
                .flatMap { songsAvailableForDownload.take(1) }
                .map { isPlaylistFullyDownloaded(it) }
                .passIfTrue()

        // One shared connection stream serves the cells, the edit guards and the download trigger.
        hasInternetObservable = networkStatusManager.hasInternetConnectionObservable().replay(1).refCount()

        // Built only for user playlists, and only once the playlist has at least one song; it
        // recomputes whenever trending data or the songs change.
        trendingSongsItemObservable = Observable.just(isUserPlaylist).passIfTrue()
                .switchMap {
                    Observable.combineLatest(trendingMusicDao.trendingMusicResponseOrError.onlySuccess(),
                            playlistItemsFromApiObservable.filter { !it.isNullOrEmpty() },
                            { trendingMusic, playlistItems -> createTrendingAdapterItem(trendingMusic, playlistItems) })
                }
                .observeOn(uiScheduler).replay(1).refCount()

        // The null start value lets the list render before trending data arrives, and later
        // trending emissions rebuild it.
        itemsObservable = Observable.combineLatest(
                playlistObservable,
                trendingSongsItemObservable.startWith(null as TrendingSongsAdapterItem?),
                { playlist, trendingSongs -> createAdapterItems(playlist, trendingSongs) })
                .replay(1).refCount()

        // passIfTrue on the connection stream drops adds made while offline. throttleFirst ignores
        // further taps for 1.5 seconds, then analytics are sent and the song is converted to a new
        // playlist item.
        addTrendingSongObservable = addTrendingSongToPlaylist.passIfTrue(hasInternetObservable)
                .throttleFirst(1500, TimeUnit.MILLISECONDS, uiScheduler)
                .map { analytics.sendTrendingMusic(it.name); PlaylistItem.newPlaylistItem(it.toMusicItem()) }
                .observeOn(uiScheduler).replay(1).refCount()
        // Each accepted song is appended to the latest loaded playlist, and the result goes on to
        // be saved.
        playlistWithNewTrendingSong = addTrendingSongObservable.withLatestFrom(playlistObservable,
                { playlistItem, playlist -> Pair(playlistItem, playlist) })
                .map { (playlistItem, playlist) -> addItem(playlist, playlistItem) }

        // Offline deletes are dropped. For the rest, the DAO is told which song went before the
        // reduced playlist is passed on to be saved.
        playlistWithDeletedItem = deleteFromPlaylist
                .passIfTrue(hasInternetObservable)
                .doOnNext { analytics.sendOnSongOption(SongOption.REMOVE_FROM_PLAYLIST, it.musicItem.name) }
                 .withLatestFrom(playlistObservable, { playlistItem, playlist -> Pair(playlistItem, playlist) })
                .map { (playlistItem, playlist) ->
                    val itemId = playlistItem.musicItem.id

                    playlistDao.notifyPlaylistWhenSongDeleted(playlistId, itemId)

                    deleteItem(playlist, playlistItem)
                }

        // flatMap lets saves overlap, each giving a ResponseOrError. The stream is subscribed in
        // init, so saves run even if nothing watches errors.
        updatedPlaylistObservable = Observable.merge(playlistWithDeletedItem, playlistWithNewTrendingSong)
                .flatMap { playlistDao.updatePlaylistObservable(playlistId, it) }
                .replay(1).refCount()

        // Load errors and save errors reach the view through one stream.
        errorObservable = Observable.merge(playlistResponseObservable.onlyError(), updatedPlaylistObservable.onlyError())

        // The spinner turns on for an accepted delete or an accepted add. It turns off on any error
        // or on any playlist response, including the re-emission after an update.
        progressObservable = Observable.merge(deleteFromPlaylist.passIfTrue(hasInternetObservable).mapToTrue(),
                errorObservable.mapToFalse(),
                addTrendingSongObservable.mapToTrue(),
                playlistResponseObservable.mapToFalse())

        // Reads the connection state at the time of each event, so any delete or add made offline
        // produces one message.
        actionNotAvailableOfflineObservable = Observable.merge<Any>(deleteFromPlaylist, addTrendingSongToPlaylist)
                .filter { !networkStatusManager.hasInternetConnection() }
                .toAny()

        // Each options request carries the latest playlist; requests made before the first load
        // are held until a playlist arrives.
        showPlaylistBottomSheetObservable = showPlaylistBottomSheet
                .mapToLatestFrom(playlistObservable)

        // Crash reports from this screen carry the playlist id.
        CrashlyticsHelper.setKeys("Playlist ID" to playlistId)

        // Play/pause and song taps build player media from the latest playlist, and nothing is
        // sent when createMedia yields no value. Song taps are throttled to one per 300 ms, keep
        // only the latest under backpressure and move to the UI scheduler before the playlist is
        // joined.
        subscriptions.addAll(playPauseSubject
                .mapToLatestFrom(playlistObservable)
                .subscribe { PlayerMediaMapper.createMedia(it, null).orNull()?.let { media -> audioSession.handleSessionAction(PlayPauseOrInitAction(media, sessionId)) } },

                nextSongSubject.subscribe { audioSession.handleSessionAction(NextAction(sessionId)) },

                previousSongSubject.subscribe { audioSession.handleSessionAction(PreviousAction(sessionId)) },

                musicSelected
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .onBackpressureLatest()
                        .observeOn(uiScheduler)
                        .withLatestFrom(playlistObservable, { playlistItem, playlist -> Pair(playlistItem, playlist) })
                        .subscribe { (playlistItem, playlist) -> PlayerMediaMapper.createMedia(playlist, playlistItem.id).orNull()?.let { audioSession.handleSessionAction(PlaySongOrInitAction(it, sessionId)) } },

                toggleShuffleSubject.subscribe { audioController.shufflePlaylistOrCategory(sessionId) },

                repeatSubject.toggleRepeatMode(repeatModeObservable).subscribe { audioController.setRepeatMode(it, sessionId) },

                downloadPlaylistIfOfflineEnabled(),

                onSwitchChangedUpdateOfflinePlaylists(),
                updatedPlaylistObservable.subscribe())
    }

    /**
     * Throttled to one event per four seconds and delivered on the UI scheduler as a plain signal.
     */
    fun getPlaylistFullyDownloaded(): Observable<Any> = playlistFullyDownloaded.throttleFirst(4, TimeUnit.SECONDS)
            .observeOn(uiScheduler).toAny()

    /**
     * Pairs a tapped song with the latest playlist; withLatestFrom drops taps made before the
     * playlist has loaded.
     */
    fun getShowMusicBottomSheet(): Observable<Pair<PlaylistItem, Playlist>> =
            showMusicBottomSheet.withLatestFrom(playlistObservable, { item, playlist -> Pair(item, playlist) })

    fun isPlayingObservable(): Observable<Pair<Boolean, List<PlaylistItem>>> = isPlayingObservable

    /**
     * Each call builds its own shared stream, and the initial false keeps play disabled until
     * songs load and at least one is available.
     */
    fun enablePlayButton(): Observable<Boolean> {
        val atLeastOneSongAvailable = playlistItemsFromApiObservable.distinctUntilChanged()
                .map { it.atLeastOneSongAvailable() }
                .replay(1).refCount()

        return atLeastOneSongAvailable.startWith(false)
    }

    /**
     * Emits true while the combined session stream for this sessionId has a non-null value.
     */
    fun enablePrevNextBtn() = audioSession.combineSessionStreams(sessionId)
            .map { it != null }

    /**
     * Ends only the subscriptions made in init; streams the view subscribed to itself are not
     * affected.
     */
    fun unsubscribe() = subscriptions.unsubscribe()

    fun showOptionsBottomSheet() = showPlaylistBottomSheet.onNext(Any())

    fun storagePermissionsGranted() = storagePermissionSubject.onNext(Any())

    fun deleteFromPlaylist(playlistItem: PlaylistItem) = deleteFromPlaylist.onNext(playlistItem)

    /**
     * An empty list counts as not downloaded. For example, three songs all downloaded give true,
     * and zero songs give false.
     */
    private fun isPlaylistFullyDownloaded(playlistItems: List<PlaylistItem>) =
            playlistItems.isNotEmpty() && playlistItems.all {
                accessibilityChecker.isZinSongDownloaded(it.musicItem.id)
            }

    /**
     * The header always comes first. It is followed by either a no-songs item, or the song rows,
     * the trending item when its map is non-empty, and a Zumbito item. For example, two songs with
     * three trending entries give five items.
     */
    private fun createAdapterItems(playlist: Playlist,
                                   trendingSongsItem: TrendingSongsAdapterItem?): List<BaseAdapterItem> {

        val adapterItems = ArrayList<BaseAdapterItem>()

        val songs = playlist.songs

        adapterItems.add(PlaylistHeaderAdapterItem(playlist, songs, offlineSwitch))

        if (songs.isNullOrEmpty()) {
            adapterItems.add(NoSongsAdapterItem())
        } else {
            adapterItems.addAll(songs!!.map { createPlaylistItem(it) })

            trendingSongsItem
                    ?.takeIf { it.trendingSongsMap.isNotEmpty() }
                    ?.let { adapterItems.add(it) }

            if (songs.isNotEmpty()) {
                adapterItems.add(ZumbitoAdapterItem())
            }
        }

        return adapterItems.toList()
    }


    /**
     * Each row gets its own shared availability streams. It also gets the presenter's subjects, so
     * its taps, menus, deletes and screenshot views come back here.
     */
    private fun createPlaylistItem(playlistItem: PlaylistItem): PlaylistMusicAdapterItem {
        val availableOfflineObservable = accessibilityChecker.isAvailableOfflineObservable(playlistItem.musicItem, networkScheduler).replay(1).refCount()
        val songCanBePlayed = accessibilityChecker.canSongBePlayed(playlistItem, hasInternetObservable, availableOfflineObservable).replay(1).refCount()

        return with(playlistItem) {
            val musicId = musicItem.id
            PlaylistMusicAdapterItem(playlistItem,
                    musicSelected,
                    showMusicBottomSheet,
                    musicFavoritesDao.isFavoriteObservable(musicId),
                    musicFavoritesDao.addedToFavoriteSuccessObservable,
                    deleteFromPlaylist,
                    audioSession.progressWithCurrentSongId(sessionId),
                    cellViewForScreenshotSubject,
                    hasInternetObservable,
                    audioSession.currentTrackForGivenSession(sessionId),
                    availableOfflineObservable,
                    songCanBePlayed,
                    musicDownloadManager.musicDownloadProgress(playlistItem.musicId))
        }
    }

    /**
     * Takes at most MAX_TRENDING_COUNT songs from the front of the trending list, and marks each
     * with whether the playlist already has that id. LinkedHashMap keeps trending order. For
     * example, five trending songs where the playlist holds the second give three entries, with
     * only the second true.
     */
    internal fun createTrendingAdapterItem(trendingMusic: List<ZinMusic>,
                                           playlistItems: List<PlaylistItem>): TrendingSongsAdapterItem {
        val numberOfNewSongs = Math.min(trendingMusic.size, MAX_TRENDING_COUNT)
        val newSongsMap = LinkedHashMap<ZinMusic, Boolean>()

        trendingMusic
                .subList(0, numberOfNewSongs)
                .forEach { newSongsMap[it] = playlistItems.any { playlistItem -> playlistItem.musicItem.id == it.id } }

        val adapterItem = TrendingSongsAdapterItem(newSongsMap,
                trendingSeeAllClick,
                addTrendingSongToPlaylist)

        return adapterItem
    }

    /**
     * Starts a download for this playlist each time both flags are true. distinctUntilChanged on
     * connectivity stops repeated true values from restarting it.
     */
    private fun downloadPlaylistIfOfflineEnabled(): Subscription {
        return Observable.combineLatest(hasInternetObservable.distinctUntilChanged(),
                preferences.getPlaylistOfflineChangedObservable(playlistId),
                { hasInternet, offlineEnabled -> hasInternet && offlineEnabled })
                .passIfTrue()
                .subscribe { musicDownloadManager.initDownload(playlistId) }
    }

    /**
     * Each switch value adds or removes the playlist from offline playlists and is reported to
     * analytics.
     */
    private fun onSwitchChangedUpdateOfflinePlaylists(): Subscription {
        return offlineSwitch.subscribe {
            preferences.addOrRemoveFromOfflinePlaylists(playlistId, it)
            analytics.sendOnPlaylistAvailableOffline(it)
        }
    }

    /**
     * The song list is copied and the item appended at the end, so the loaded Playlist is not
     * changed and a new one is returned.
     */
    private fun addItem(playlist: Playlist, itemToAdd: PlaylistItem): Playlist {
        val playlistItemsMutable: MutableList<PlaylistItem> = playlist.songs!!
                .toMutableList()

        playlistItemsMutable.add(itemToAdd)

        return playlist.withUpdatedSongs(playlistItemsMutable.toList())
    }

    /**
     * remove drops the first item equal to music; if none is equal, the copy is returned
     * unchanged.
     */
    private fun deleteItem(playlist: Playlist, music: PlaylistItem): Playlist {
        val playlistItemsMutable: MutableList<PlaylistItem> = playlist.songs!!.toMutableList()
        playlistItemsMutable.remove(music)

        return playlist.withUpdatedSongs(playlistItemsMutable.toList())
    }

    companion object {
        /**
         * Caps how many trending songs createTrendingAdapterItem offers.
         */
        const val MAX_TRENDING_COUNT = 3
    }
}
