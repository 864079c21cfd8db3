package app.download

import app.rx.resubscribeOn
import android.content.Context
import api.error.Logger2
import app.notification.DownloadNotifierContract
import app.home.MusicRepository
import app.home.PlaylistRepository
import interop.toV3Observable
import kotlinx.coroutines.CoroutineScope
import app.preferences.AppPreferences as Preferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.NoDeviceOption
import com.qualarel.zumba.api.model.PlaylistSongUrl
import outcome.Outcome
import qualarel.com.zumbacommons.download.interfaces.DownloadablePlaylist
import stores.FetchStore
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class PlaylistSyncManager(
    context: Context,
    val filesManager: DownloadStorage,
    private val notificationManager: DownloadNotifierContract,
    private val playlistPreferences: Preferences,
    private val playlistsApiFetcher: PlaylistRepository,
    private val songsUrlFetcher: MusicRepository,
    private val networkScheduler: Scheduler,
    val uiScheduler: Scheduler,
    val logger: Logger2
) {
    val reportDownloadProgressSubject: Subject<Long>

    /**
     * Retry requests (RetryMusicDownloadReceiver, the failed-download notification's action): a
     * playlist id to refresh, or NoDeviceOption to go over every offline playlist again.
     */
    val subject: Subject<BreakTimeOption<Long>> = PublishSubject.create()

    /**
     * Property initializers run in declaration order before init, so this manager exists and is
     * processing before the merge below subscribes.
     */
    val downloadManager = MusicDownloader(context, filesManager, notificationManager, networkScheduler, logger).also {
        it.scope.launch {
            it.processDownloads()
        }
    }
    init {
        reportDownloadProgressSubject = BehaviorSubject.create()

        val addedPlaylist = reportDownloadProgressSubject
            .map { SynchronizationMeta(playlistToAdd = it) }

        // Waits 200 ms, then passes only playlists already marked downloaded.
        val updatedPlaylist = playlistsApiFetcher.playlistUpdatedSubject.toV3Observable()
            .delay(200, TimeUnit.MILLISECONDS)
            .filter { playlistId -> playlistPreferences.isDownloaded(playlistId) }
            .map { SynchronizationMeta(updatedPlaylist = it) }

        val removedPlaylist = playlistsApiFetcher.playlistsSubject.toV3Observable()
            .map { SynchronizationMeta(playlistToRemove = it) }

        val preferencesPlaylist = playlistPreferences.updatedPlaylist
            .map { SynchronizationMeta(updatedPlaylist = it) }

        // every change source is turned into a synchronization request
        val retriedPlaylist = subject
            .map { SynchronizationMeta(updatedPlaylist = (it as? BreakTimeValue<Long>)?.value) }

        Observable.merge(listOf(addedPlaylist, updatedPlaylist, removedPlaylist, preferencesPlaylist, retriedPlaylist))
            .switchMap { meta -> synchronize(meta) }
            .subscribe()
    }

    fun observeDownloadProgress(playlistId: Long): Observable<Boolean> {
        // fromCallable runs the active-download check at each subscription, not once here. State
        // updates are throttled to the latest one per 100 ms, repeated equal values are dropped,
        // and results arrive on uiScheduler.
        return resubscribeOn(
            Observable.fromCallable(HasActiveDownloadCallable(downloadManager, playlistId)),
            downloadManager.state.throttleLast(100, TimeUnit.MILLISECONDS, downloadManager.scheduler)
        )
            .distinctUntilChanged()
            .observeOn(uiScheduler)
    }

    /** The downloader that enqueues and follows the song downloads. */
    internal val musicDownloader: MusicDownloader get() = downloadManager

    /** Where the ids of the playlists kept offline are stored. */
    internal val offlinePlaylists: Preferences get() = playlistPreferences

    /** Fetches the stream URLs of a playlist's songs. */
    internal val songsRepository: MusicRepository get() = songsUrlFetcher

    /** Network fetches of the synchronization run here. */
    internal val ioScheduler: Scheduler get() = networkScheduler

    /** The details of the playlists kept offline, fetched from the user's playlists. */
    internal val playlistsStore = FetchStore<Long, PlaylistDetailsResponse> { playlistId ->
        withContext(Dispatchers.IO) {
            PlaylistDetailsResponse(OfflinePlaylist(playlistsApiFetcher.apiService.getUserPlaylistDetails(playlistId).toBlocking().first()))
        }
    }

    /**
     * Brings the stored songs in line with the offline playlists after [meta]'s change: missing
     * songs are enqueued, songs no offline playlist holds are removed.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun synchronize(meta: SynchronizationMeta): Observable<List<MusicToDownload>> =
        (MusicDownloadLambda(this, 4)(meta) as Observable<List<MusicToDownload>>)
            // A failed run (a songs URL fetch failed, so nothing was enqueued) ends only this run; the
            // next change starts a new one.
            .onErrorResumeNext { error ->
                logger.error("MusicDownloadManager", "synchronization failed $meta", error)
                Observable.empty()
            }

    /** The playlist's details, from the last fetch unless [refresh], else fetched again. */
    @Suppress("UNCHECKED_CAST")
    internal fun getDownloadablePlaylist(playlistId: Long, refresh: Boolean): Single<Outcome<DownloadablePlaylist>> {
        val cached = if (refresh) null else playlistsStore.cached(playlistId)?.playlistDetails
        val cachedPlaylist: BreakTimeOption<DownloadablePlaylist> = if (cached == null) NoDeviceOption else BreakTimeValue(cached)
        return PlaylistDownloadLambda(this, playlistId, 0)(cachedPlaylist) as Single<Outcome<DownloadablePlaylist>>
    }

    /**
     * [music] with the download URL of each song, taken from the fetched [songsUrls] lists (the
     * first URL whose id is the song's music id); a song without one keeps a null URL.
     */
    internal fun withDownloadUrls(music: List<MusicToDownload>, songsUrls: List<*>): List<MusicToDownload> {
        val urls = songsUrls.flatMap { it as List<*> }.filterIsInstance<PlaylistSongUrl>()
        return music.map { song ->
            song.copy(downloadUrl = urls.firstOrNull { it.id == song.musicId }?.url)
        }
    }
}
