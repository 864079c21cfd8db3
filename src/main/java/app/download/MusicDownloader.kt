package app.download

import android.content.Context
import androidx.work.WorkManager
import api.error.Logger2
import app.notification.DownloadNotifierContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Song downloads run as MusicDownloadWorker work; this holds what is known of them, rebuilt from
 * WorkManager's work infos while [processDownloads] runs.
 */
class MusicDownloader(
    context: Context,
    val storage: DownloadStorage,
    notifier: DownloadNotifierContract,
    val scheduler: Scheduler,
    val logger: Logger2
) {
    val workManager: WorkManager = WorkManager.getInstance(context)

    /** Runs [processDownloads]; it lives as long as this downloader. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Songs whose download was seen and has not reached a terminal state. */
    val completedMusicIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    internal val currentSnapshots: MutableMap<String, DownloadSnapshot> = ConcurrentHashMap()

    /** The last known download of each song, by music id. */
    internal val snapshots: Map<String, DownloadSnapshot> get() = currentSnapshots

    internal val ctaDelegate = DownloadTags

    internal val downloadScopeController = DownloadScopeController(PlaylistDownloadNotifier(context, notifier))

    /** Music ids whose download finished. */
    val downloadFinishedEvents = MutableSharedFlow<String>(extraBufferCapacity = 64)

    /** Ids of playlists one of whose songs finished downloading. */
    val playlistUpdatedEvents = MutableSharedFlow<Long>(extraBufferCapacity = 64)

    /** The music id of each download whose snapshot was updated. */
    val stateUpdates: Subject<String> = PublishSubject.create<String>().toSerialized()

    /** Fires after each update of the snapshots. */
    val reloadTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Emits once per update of the snapshots, while subscribed.
     */
    val state: Observable<Unit> = Observable.create { emitter ->
        val job = scope.launch { reloadTrigger.collect { emitter.onNext(it) } }
        emitter.setCancellable { job.cancel() }
    }

    /**
     * Follows the download work until [scope] is cancelled.
     */
    suspend fun processDownloads() {
        MusicDownloadObserver(this).observe()
    }
}
