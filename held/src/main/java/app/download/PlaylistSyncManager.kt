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
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PlaylistSyncManager(
    context: Context,
    private val filesManager: DownloadStorage,
    private val notificationManager: DownloadNotifierContract,
    private val playlistPreferences: Preferences,
    private val playlistsApiFetcher: PlaylistRepository,
    private val songsUrlFetcher: MusicRepository,
    private val networkScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val logger: Logger2
) {
    val reportDownloadProgressSubject: Subject<Long>

    /**
     * Property initializers run in declaration order before init, so this manager exists and is
     * processing before the merge below subscribes.
     */
    private val downloadManager = MusicDownloader(context, filesManager, notificationManager, networkScheduler, logger).also {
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
        Observable.merge(listOf(addedPlaylist, updatedPlaylist, removedPlaylist, preferencesPlaylist))
            .switchMap { meta -> downloadManager.synchronize(meta) }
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


}
