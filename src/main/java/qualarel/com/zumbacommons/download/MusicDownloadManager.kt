/*
 * Runs offline music downloads for playlists as a single shared instance. It turns playlist
 * download triggers and playlist updates into Fetch requests, tracks per-song and per-playlist
 * progress, and deletes files from disk when a playlist stops being offline, is deleted, or drops
 * a song. Every reactive pipeline is wired once in the init block, so the companion's init must
 * run before getInstance. Finished downloads go from rxFetch through a step that copies the temp
 * file to its final path; the result feeds logging, error handling and the public song-finished
 * streams. Each request carries a tag joining playlist id and music id, and is grouped by playlist
 * id so a whole playlist can be cancelled or measured at once.
 */
package qualarel.com.zumbacommons.download

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Environment

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import qualarel.com.zumbacommons.audio.interfaces.FilesManager
import qualarel.com.zumbacommons.audio.utils.Logger
import qualarel.com.zumbacommons.download.helpers.DownloadEvent
import qualarel.com.zumbacommons.download.helpers.RxFetch
import qualarel.com.zumbacommons.download.interfaces.DownloadErrorHandler
import qualarel.com.zumbacommons.download.interfaces.DownloadNotificationManager
import qualarel.com.zumbacommons.download.interfaces.DownloadablePlaylist
import qualarel.com.zumbacommons.download.interfaces.MusicDownloadMigrator
import qualarel.com.zumbacommons.download.interfaces.MusicStorageSettings
import qualarel.com.zumbacommons.download.interfaces.MusicUrl
import qualarel.com.zumbacommons.download.interfaces.PermissionChecker
import qualarel.com.zumbacommons.download.interfaces.PlaylistApiFetcher
import qualarel.com.zumbacommons.download.interfaces.PlaylistPreferences
import qualarel.com.zumbacommons.download.interfaces.SongsUrlFetcher
import qualarel.com.zumbacommons.extensions.Observables
import qualarel.com.zumbacommons.extensions.doOnFirst
import qualarel.com.zumbacommons.extensions.filterSuccess
import com.qualarel.zumba.extensions.flatMapSuccess
import com.qualarel.zumba.extensions.logEvents
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.mapTo
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.passIfFalse

import com.qualarel.rx.ResponseOrError
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Request

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import rx.Observable
import rx.Scheduler
import rx.observables.ConnectableObservable
import rx.subjects.PublishSubject

/**
 * The constructor is private, so instances come only from the companion init. The FilesManager
 * calls are handed on to musicFilesManager.
 */
class MusicDownloadManager private constructor(
        private val context: Context,
        val settings: MusicStorageSettings,
        private val playlistPreferences: PlaylistPreferences,
        internal val playlistsApiFetcher: PlaylistApiFetcher,
        private val songsUrlFetcher: SongsUrlFetcher,
        val rxFetch: RxFetch,
        private val permissionChecker: PermissionChecker,
        val logger: Logger,
        private val errorHandler: DownloadErrorHandler,
        private val networkScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        migrator: MusicDownloadMigrator,
        val notificationManager: DownloadNotificationManager,
        val musicFilesManager: MusicFilesManager
) : FilesManager {
    /**
     * Receives ids from initDownload; downloadPlaylistSongs merges them with updated offline
     * playlists.
     */
    private val initPlaylistDownload = PublishSubject.create<Long>()
    /**
     * share() lets the several subscribers set up in init use a single upstream subscription.
     */
    val playlistOfflineDisabled = playlistPreferences.playlistOfflineDisabledObservable.share()
    val playlistDeleted = playlistsApiFetcher.playlistDeletedObservable().share()
    private val playlistSongRemoved = playlistsApiFetcher.playlistSongRemovedObservable().share()
    /**
     * Completed downloads are buffered and moved to the network scheduler for the file copy, then
     * handed back on the UI scheduler. share() makes the success and error branches
     * (downloadCompleted and handleErrors) reuse one copy per download; without it each subscriber
     * would copy the file again.
     */
    private val downloadCompletedOrErrorObservable: Observable<ResponseOrError<Download>> = rxFetch.downloadCompleted
            .onBackpressureBuffer()
            .observeOn(networkScheduler)
            .logEvents("download completed", TAG)
            .copyDownloadedFileAndRemoveTempFile()
            .observeOn(uiScheduler)
            .share()

    /**
     * Only downloads whose copy to the final path succeeded.
     */
    private val downloadCompleted = downloadCompletedOrErrorObservable
            .onlySuccess()

    /**
     * Emits a playlist once its download stream produces its first item; this both starts progress
     * polling and starts the foreground service.
     */
    private val playlistDownloadStarted = PublishSubject.create<DownloadablePlaylist>()

    /**
     * For each started playlist, progress is recomputed every 2 seconds. switchMap drops an
     * unfinished earlier computation. Polling stops after a value of 1.0 or more is emitted, or
     * when the playlist is made non-offline or deleted. It is published and connected in init, so
     * it runs whether or not anyone is subscribed.
     */
    val playlistDownloadProgress: ConnectableObservable<Pair<DownloadablePlaylist, Float>> = playlistDownloadStarted.flatMap { playlist ->
        Observable.interval(2, TimeUnit.SECONDS)
                .switchMap { playlistDownloadProgress(playlist) }
                .takeUntil { it >= 1.0f }
                .takeUntil(playlistOfflineDisabledOrRemoved(playlist.id))
                .map { playlist to it }
    }.publish()

    /**
     * The !! relies on each request built in downloadSongIfNotDownloaded having a tag.
     */
    val songDownloadFinished = downloadCompleted.map { getMusicIdFromTag(it.tag!!) }
    val songDownloadFinishedForPlaylist = downloadCompleted.map { getPlaylistIdFromTag(it.tag!!) }

    /**
     * migrate runs before any pipeline subscribes. Progress is connected before downloads can
     * start, so the first playlistDownloadStarted emission is not missed.
     */
    init {
        migrator.migrate(this)
        playlistDownloadProgress.connect()
        playlistDownloadStarted.onBackpressureBuffer().subscribe { playlist ->
            ContextCompat.startForegroundService(context, MusicDownloadService.startServiceIntent(context, playlist))
        }
        downloadPlaylistSongs()
        logSuccessDownload()
        cancelCurrentDownloadsWhenPlaylistNoLongerOffline()
        removeUnusedMusicFromPlaylistNoLongerOfflineOrDeleted()
        removeUnusedMusicFromOfflinePlaylistOnSongRemoved()
        handleErrors()
    }

    /**
     * Fire-and-forget: the id goes through throttling, permission and storage checks before
     * anything is enqueued.
     */
    fun initDownload(playlistId: Long) = initPlaylistDownload.onNext(playlistId)

    private fun downloadPlaylistSongs() {
        // Grouping by id and applying throttleFirst per group ignores repeat triggers for the same
        // playlist within 2 seconds. For example, initDownload(5) at 0s and 1s gives one download,
        // while initDownload(6) at 1s still goes through. Missing permission drops the item
        // silently. An unmounted drive becomes an error item. Each playlist's song stream is cut
        // off when that playlist is disabled or deleted. Only errors reach the subscriber.
        val shouldDownloadPlaylist = Observables.mergeOn(networkScheduler,
                initPlaylistDownload,
                playlistsApiFetcher.playlistUpdatedObservable().filter {
                    playlistPreferences.isOfflinePlaylist(it)
                })
                .groupBy { it }
                .flatMap { samePlaylist -> samePlaylist.throttleFirst(2, TimeUnit.SECONDS, networkScheduler) }
                .onBackpressureBuffer()
                .assertPermissionsGranted()
                .doOnNext { logger.log(TAG, "Started downloading playlist with id: $it") }
                .assertExternalDriveMounted()
                .flatMapSuccess { playlistId -> getPlaylistToDownload(playlistId) }
                .flatMapSuccess { playlist ->
                    downloadAllPlaylistSongs(playlist).takeUntil(playlistOfflineDisabledOrRemoved(playlist.id))
                }
                .onlyError()
                .observeOn(uiScheduler)


        shouldDownloadPlaylist.subscribe { error ->
            errorHandler.handleError(error)
        }
    }

    /**
     * Emits the id when that playlist is disabled or deleted; used as a takeUntil trigger.
     */
    internal fun playlistOfflineDisabledOrRemoved(playlistId: Long) = Observable.merge(playlistOfflineDisabled, playlistDeleted).filter { it == playlistId }

    /**
     * For example, "/music/abc-temp" becomes "/music/abc". Any exception from the copy or the temp
     * removal becomes an error item instead of ending the shared completed stream.
     */
    private fun Observable<DownloadEvent.Completed>.copyDownloadedFileAndRemoveTempFile(): Observable<ResponseOrError<Download>> =
            map { downloadCompleted ->
                val filePath = downloadCompleted.download.file
                val finalFilePath = filePath.removeSuffix(TEMP_SUFFIX)
                try {
                    musicFilesManager.copyFromTempPathToFinalPath(filePath, finalFilePath)
                    musicFilesManager.removeMusicTempFile(getMusicIdFromTag(downloadCompleted.download.tag!!))
                    return@map ResponseOrError.fromData(downloadCompleted.download)
                } catch (exception: Exception) {
                    return@map ResponseOrError.fromError<Download>(exception)
                }
            }

    /**
     * Logging only; it shares the upstream with the other downloadCompleted subscribers.
     */
    private fun logSuccessDownload() {
        downloadCompleted.subscribe { download ->
            val musicId = download.tag!!.let { getMusicIdFromTag(it) }
            logger.log(TAG, "Music downloaded. download id:${download.id} music id: $musicId")
        }
    }

    /**
     * Each disabled playlist id cancels the Fetch group with the same id as an Int. The result is
     * logged on success and goes to the error handler on failure.
     */
    private fun cancelCurrentDownloadsWhenPlaylistNoLongerOffline() {
        val stopDownloadingCurrentSongsOnPlaylistRemoved = playlistOfflineDisabled
                .flatMap { playlistId ->
                    rxFetch.cancelGroup(playlistId.toInt())
                }
                .observeOn(uiScheduler)

        stopDownloadingCurrentSongsOnPlaylistRemoved.subscribe { downloadStop ->
            if (downloadStop.isData) {
                logger.log(TAG, "Group cancelled for playlist with id ${downloadStop.data()}")
            } else {
                val throwable = downloadStop.error()
                errorHandler.handleError(throwable)
            }
        }
    }

    /**
     * For a disabled or deleted playlist, the first successful playlist emission is used. Its
     * music ids minus those in other offline playlists are deleted. For example, songs {a, b, c}
     * with b also offline elsewhere removes a and c.
     */
    private fun removeUnusedMusicFromPlaylistNoLongerOfflineOrDeleted() {
        Observable.merge(playlistOfflineDisabled, playlistDeleted)
                .flatMap {
                    playlistsApiFetcher.downloadablePlaylistObservable(it).onlySuccess().take(1)
                }
                .map { it.getMusicIdsThatAreNotUsedInOtherPlaylists() }
                .subscribe { removeUnusedMusic(it) }

    }

    private fun removeUnusedMusicFromOfflinePlaylistOnSongRemoved() {
        // Downloads are looked up by the song id's hash identifier and kept only if one belongs to
        // the playlist's group. If the song is also on another offline playlist the set is empty,
        // nothing passes filterSuccess, and the file and request are kept. Otherwise the first
        // matching request is deleted and the file removed. Errors are logged and reported.
        playlistSongRemoved.flatMap { (playlistId, songId) ->
            val requestIdentifier = songId.getRequestIdentifier()
            rxFetch.getDownloadsByIdentifier(requestIdentifier)
                    .filter { it.any { download -> download.checkIfDownloadBelongsToThisGroup(playlistId) } }
                    .flatMap {
                        playlistsApiFetcher.downloadablePlaylistObservable(playlistId)
                                .mapSuccess { playlist -> it to playlist.checkIfSongIsInOtherOfflinePlaylist(songId) }
                                .filterSuccess { response -> response.second.isNotEmpty() }
                                .take(1)
                    }
                    .flatMapSuccess { (downloadsList, unusedIds) ->
                        rxFetch.deleteRequest(downloadsList.first().request)
                                .mapSuccess {
                                    removeUnusedMusic(unusedIds)
                                }
                    }
        }.subscribe {
            if (it.isError) {
                logger.logErrorAndReport(TAG, "Removing request failed", it.error())
            }
        }
    }

    /**
     * The Int group is widened to Long before comparing with the playlist id.
     */
    internal fun Download.checkIfDownloadBelongsToThisGroup(groupId: Long) = this.group.toLong() == groupId

    /**
     * Starts from every music id in this playlist and removes any that appear in another offline
     * playlist.
     */
    private fun DownloadablePlaylist.getMusicIdsThatAreNotUsedInOtherPlaylists(): Set<String> {
        val musicIdsThatAreNotUsedInOtherPlaylists = this.downloadableSongs.map { it.musicId }.toMutableSet()
        this.getOtherOfflinePlaylists().forEach { downloadablePlaylist ->
            downloadablePlaylist.downloadableSongs.forEach { downloadableSong ->
                if (musicIdsThatAreNotUsedInOtherPlaylists.contains(downloadableSong.musicId)) {
                    musicIdsThatAreNotUsedInOtherPlaylists.remove(downloadableSong.musicId)
                }

            }

        }
        return musicIdsThatAreNotUsedInOtherPlaylists.toSet()

    }

    /**
     * A set with only songId means the song may be deleted; an empty set means keep it.
     */
    internal fun DownloadablePlaylist.checkIfSongIsInOtherOfflinePlaylist(songId: String) : Set<String> =
            if (!this.isSongOnOtherOfflinePlaylist(songId)) {
                setOf(songId)
            } else {
                setOf()
            }

    private fun DownloadablePlaylist.isSongOnOtherOfflinePlaylist(songId: String) =
            getOtherOfflinePlaylists().any { downloadablePlaylist ->
                downloadablePlaylist.downloadableSongs.any { downloadableSong ->
                    downloadableSong.musicId == songId
                }
            }

    /**
     * Offline playlist ids are stored as strings, so this playlist is excluded by comparing
     * against its id's string. Playlists missing from the cache are dropped by mapNotNull, so
     * their songs do not count as used elsewhere.
     */
    private fun DownloadablePlaylist.getOtherOfflinePlaylists() =
            playlistPreferences.getOfflinePlaylists().filter {
                it != this.id.toString()
            }.mapNotNull {
                playlistsApiFetcher.getDownloadablePlaylistFromCache(it.toLong())
            }

    /**
     * count tallies the ids whose removeMusicFiles call returned true; nothing is logged when none
     * were removed.
     */
    internal fun removeUnusedMusic(musicToRemove: Set<String>) {
        val removedCount = musicToRemove.count {
            removeMusicFiles(it)
        }
        if (removedCount > 0) {
            logger.log(TAG, "removed $removedCount songs from disk")
        }
    }

    /**
     * Two error sources: errors reported by Fetch, wrapped together with their request, and
     * failures of the temp-file copy step.
     */
    private fun handleErrors() {
        rxFetch.downloadError.subscribe { downloadError ->
            errorHandler.handleError(DownloadError.FetchError(downloadError.error, downloadError.download.request))
        }
        downloadCompletedOrErrorObservable
                .onlyError()
                .subscribe { errorHandler.handleError(it) }
    }

    /**
     * Progress for one music id across all downloads. It drops back to 0 when a download of that
     * id is cancelled and begins at 0 before any event.
     */
    fun musicDownloadProgress(musicId: String): Observable<Float> =
            rxFetch.downloadProgress
                    .map {
                        DownloadProgress(getMusicIdFromTag(it.download.tag!!), it.progress)
                    }
                    .filter { it.musicId == musicId }
                    .map { it.progress }
                    .mergeWith(rxFetch.downloadCanceled
                            .filter { getMusicIdFromTag(it.download.tag!!) == musicId }
                            .mapTo(0f))
                    .startWith(0f)
                    .observeOn(uiScheduler)

    /**
     * The disk is checked once at subscription, then again whenever this id finishes downloading
     * or is removed from disk. Checks run on the given scheduler and results arrive on the UI
     * scheduler.
     */
    fun isMusicDownloaded(musicId: String, scheduler: Scheduler): Observable<Boolean> = Observable.merge(
            songDownloadFinished.filter { it == musicId },
            musicFilesManager.songRemovedFromDiskObservable.filter { it == musicId })
            .onBackpressureBuffer()
            .observeOn(scheduler)
            .map { isSongDownloaded(musicId) }
            .startWith(Observable.fromCallable {
                isSongDownloaded(musicId)
            }.take(1))
            .observeOn(uiScheduler)

    /**
     * Passes when internal storage is chosen or external storage is mounted; otherwise the item
     * becomes a NoDiskMountedError.
     */
    private fun <T> Observable<T>.assertExternalDriveMounted()
            = this.map {
        if (settings.shouldDownloadToInternalStorage || Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            ResponseOrError.fromData(it)
        } else {
            ResponseOrError.fromError<T>(DownloadError.NoDiskMountedError())
        }
    }

    /**
     * HashSet.add returns false for an id already seen, so only the first url per id is kept; ids
     * [a, b, a] give [a, b].
     */
    private fun Observable<ResponseOrError<List<MusicUrl>>>.filterDuplicatedUrls() =
            this.mapSuccess { musicUrls ->
                val checkSet = HashSet<String>()
                return@mapSuccess musicUrls.filter { musicUrl ->
                    checkSet.add(musicUrl.id)
                }
            }

    /**
     * Each url becomes its own download stream, merged together. The playlist is announced on
     * playlistDownloadStarted when the first item arrives.
     */
    private fun downloadAllPlaylistSongs(playlist: DownloadablePlaylist): Observable<ResponseOrError<Request>> =
            songsUrlFetcher.getPlaylistSongsUrls(playlist.id)
                    .filterDuplicatedUrls()
                    .flatMapSuccess { urls ->
                        Observable.from(urls)
                                .flatMap { urlObject -> downloadSongIfNotDownloaded(playlist, urlObject) }
                    }
                    .doOnFirst { playlistDownloadStarted.onNext(playlist) }

    /**
     * The count of songs already on disk is taken once per call. Group progress is then added to
     * it and divided by the song total. For example, 10 songs, 4 on disk and group progress 0.5
     * give (4 + 0.5) / 10 = 0.45. A value of -1 is reported as 1, which ends polling.
     */
    internal fun playlistDownloadProgress(playlist: DownloadablePlaylist): Observable<Float> {
        val downloadableSongs = playlist.downloadableSongs
        val downloadedSongsCount = downloadableSongs.count { isSongDownloaded(it.musicId) }
        return rxFetch.groupSummaryProgress(playlist.id.toInt()).map { progress ->
            return@map if (progress != -1f) {
                (downloadedSongsCount + progress) / downloadableSongs.size
            } else {
                1f
            }
        }
    }

    /**
     * The download directory is created if missing, and songs already on disk are skipped. The
     * request is only enqueued when rxFetch reports the song is not already downloading.
     */
    internal fun downloadSongIfNotDownloaded(playlist: DownloadablePlaylist, musicUrl: MusicUrl): Observable<ResponseOrError<Request>> {
        // Ensure if download dir exists or create if not
        val downloadDir = File(settings.currentDownloadDirectory)
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }

        // Check if song exists or not skip if yes
        val musicId = musicUrl.id
        val songDownloaded = isSongDownloaded(musicId)

        if (songDownloaded) {
            return Observable.empty()
        }

        // Prepare download path
        val filePath = settings.getMusicDownloadAbsolutePath(musicId)
        logger.log(TAG, "Starting song download. Song with id: $musicId to path: $filePath")

        // Prepare download request
        val request = Request(musicUrl.url, filePath).apply {
            // Fetch replaces an existing matching request instead of rejecting the new one.
            enqueueAction = EnqueueAction.REPLACE_EXISTING
            // The same music id always yields the same identifier, which is how a song's downloads
            // are found again when it is removed from a playlist.
            identifier = musicId.getRequestIdentifier()
            tag = createTag(musicId, playlist.id.toString())
            // The group id ties this request to cancelGroup and groupSummaryProgress for its
            // playlist.
            groupId = playlist.id.toInt()
        }

        // Start downloading
        return rxFetch.isSongDownloading(request).passIfFalse().flatMap {
            rxFetch.enqueue(request)
        }
    }

    /**
     * String.hashCode is defined by the Java spec, so the identifier stays the same across app
     * runs.
     */
    internal fun String.getRequestIdentifier(): Long = this.hashCode().toLong()

    /**
     * For example, playlist "42" and music "abc" give "42_ID_SEP_abc".
     */
    private fun createTag(musicId: String, playlistId: String): String {
        return "$playlistId$TAG_SEPARATOR$musicId"
    }

    /**
     * Only the first emission is used; it is still a ResponseOrError for flatMapSuccess to unwrap.
     */
    private fun getPlaylistToDownload(playlistId: Long) = playlistsApiFetcher
            .downloadablePlaylistObservable(playlistId)
            .take(1)


    /**
     * Everything after the first separator; "42_ID_SEP_abc" gives "abc".
     */
    fun getMusicIdFromTag(tag: String): String = tag.substring(tag.indexOf(TAG_SEPARATOR) + TAG_SEPARATOR.length, tag.length)

    /**
     * Everything before the first separator; "42_ID_SEP_abc" gives "42".
     */
    private fun getPlaylistIdFromTag(tag: String): String = tag.substring(0, tag.indexOf(TAG_SEPARATOR))

    fun isSongDownloaded(musicId: String) = findOnDiskOrNull(musicId) != null

    /**
     * Items are dropped rather than turned into errors, so a missing permission is only logged and
     * never reaches the error handler.
     */
    private fun <T> Observable<T>.assertPermissionsGranted() =
            this.filter {
                val hasExternalStoragePermission = permissionChecker.hasExternalStoragePermission()
                if (!hasExternalStoragePermission) {
                    logger.logError(TAG, "trying to download music without storage permission")
                }
                return@filter hasExternalStoragePermission
            }

    override fun findOnDiskOrNull(musicId: String): Uri? = musicFilesManager.findOnDiskOrNull(musicId)

    override fun removeMusicFiles(musicId: String) = musicFilesManager.removeMusicFiles(musicId)

    companion object {

        // @Volatile makes an instance written by init visible to getInstance on other threads.
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: MusicDownloadManager? = null
        // getAndSet(true) lets only the first init call build the instance; later calls are
        // ignored even if their arguments differ.
        private val initialized: AtomicBoolean = AtomicBoolean(false)

        fun init(context: Context,
                 storageSettings: MusicStorageSettings,
                 playlistPreferences: PlaylistPreferences,
                 playlistsApiFetcher: PlaylistApiFetcher,
                 songsUrlFetcher: SongsUrlFetcher,
                 rxFetch: RxFetch,
                 permissionChecker: PermissionChecker,
                 logger: Logger,
                 errorHandler: DownloadErrorHandler,
                 networkScheduler: Scheduler,
                 uiScheduler: Scheduler,
                 migrator: MusicDownloadMigrator,
                 notificationManager: DownloadNotificationManager,
                 musicFilesManager: MusicFilesManager = MusicFilesManager(storageSettings, permissionChecker)) {
            if (!initialized.getAndSet(true)) {
                instance = MusicDownloadManager(context,
                        storageSettings,
                        playlistPreferences,
                        playlistsApiFetcher,
                        songsUrlFetcher,
                        rxFetch,
                        permissionChecker,
                        logger,
                        errorHandler,
                        networkScheduler,
                        uiScheduler,
                        migrator,
                        notificationManager,
                        musicFilesManager)
            }
        }

        // Throws until init has built an instance.
        fun getInstance() = instance
                ?: throw IllegalStateException("You have to first call init method")

        // Only clears the flag; the old instance stays and getInstance keeps returning it until
        // the next init replaces it.
        @VisibleForTesting
        fun reset() = initialized.set(false)

        private const val TAG = "MusicDownloadManager"
        const val TAG_SEPARATOR = "_ID_SEP_"
        // Stripped from a completed download's file path to get the final path it is copied to.
        const val TEMP_SUFFIX = "-temp"
    }
}
