/*
 * Keeps the download folder matched to the offline playlists by running one of several steps
 * chosen by kind, with each step building the other steps as new instances that share the same
 * manager. Kind 4 starts a run: it loads every offline playlist, then hands the list to kind 0.
 * Kind 0 diffs the wanted songs against the files on disk, deletes extra files, and gets download
 * URLs through kind 1. It then passes the result to kind 2, which updates the WorkManager jobs,
 * the shared enqueued-id set, the snapshot map and the playlist notifications.
 */
package app.download

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.workDataOf
import qualarel.com.zumbacommons.download.MusicDownloadWorker
import qualarel.com.zumbacommons.extensions.minusIfNotNull
import qualarel.com.zumbacommons.extensions.plusIfNotNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import api.error.Logger2
import app.download.EnqueuedState
import app.either.Left as Failure
import outcome.Outcome
import outcome.mapWith
import qualarel.com.zumbacommons.download.interfaces.DownloadablePlaylist
import rx.asObservable
import streams.toStream
import app.download.DownloadSnapshot
import java.util.concurrent.TimeUnit

/**
 * Steps of the music download synchronization, selected by [kind]:
 * 0 - sync playlists, 1 - fetch songs urls of a playlist, 2 - enqueue downloads,
 * 3 - describe a playlist for logs, 4 - start synchronization, else - check if a playlist is offline.
 */
class MusicDownloadLambda
/**
 * The manager holds every collaborator the steps use, and kind picks the branch of invoke, so one
 * instance performs exactly one step.
 */
constructor(val manager: PlaylistSyncManager, val kind: Int) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    // Each branch casts p1 without checking, so the caller must pass the input type that kind
    // expects, or a ClassCastException is thrown.
    return when (kind) {
      0 -> {
        val playlists = p1 as List<Outcome<DownloadablePlaylist>>
        val describePlaylist = MusicDownloadLambda(manager, 3)
        val logger = manager.logger
        logger.debug("MusicDownloadManager", "playlists ${playlists.joinToString { describePlaylist(it) as CharSequence }}")

        // Outcomes whose getOrNull is null are dropped, and songs are grouped by musicId; a song
        // "a" in playlists 1 and 2 becomes one MusicToDownload("a", null, {1, 2}) with no download
        // URL yet.
        val music = playlists
            .mapNotNull { it.getOrNull() }
            .map { playlist ->
              playlist.downloadableSongs.map { song ->
                Pair(song.musicId, PlaylistWithName(playlist.id, playlist.name))
              }
            }
            .flatten()
            .groupBy({ it.first }, { it.second })
            .map { (musicId, playlistsOfMusic) -> MusicToDownload(musicId, null, playlistsOfMusic.toSet()) }
        logger.debug("MusicDownloadManager", "music $music")

        val filesManager = manager.filesManager
        val directory = filesManager.downloadDir
        // A missing folder, a path that is not a folder, or an unreadable listing all count as
        // nothing downloaded.
        val downloadedMusic: Set<String> =
            if (!directory.exists()) {
              emptySet()
            } else if (!directory.isDirectory) {
              emptySet()
            } else {
              val files = directory.listFiles()
              if (files == null) {
                emptySet()
              } else {
                // temporary files of unfinished downloads are not counted
                files.filter { !it.name.endsWith("-temp") }
                    .filter { it.isFile }
                    .map { it.name }
                    .toSet()
              }
            }
        logger.debug("MusicDownloadManager", "already downloaded music $downloadedMusic")

        // With files {a, b} on disk and wanted songs {b, c}, missing is [c] and redundant is {a}.
        val missingMusic = music.filter { it.musicId !in downloadedMusic }
        logger.debug("MusicDownloadManager", "missing music $missingMusic")

        val redundantMusic = (downloadedMusic - music.map { it.musicId })
            .toSet()
        logger.debug("MusicDownloadManager", "redundant music $redundantMusic")

        // files are removed only when every playlist was loaded
        if (playlists.none { it is Failure }) {
          for (musicId in redundantMusic) {
            logger.debug("MusicDownloadManager", "song $musicId removed: ${filesManager.deleteMusic(musicId)}")
          }
        }

        // Only playlists that hold at least one missing song are fetched, and each is fetched once
        // even when it shares several songs.
        val playlistsToFetch = missingMusic.map { it.playlists }
            .flatten()
            .distinct()
        val fetchSongsUrls = MusicDownloadLambda(manager, 1)
        val enqueueDownloads = MusicDownloadLambda(manager, 2)
        // Concurrency is unbounded, so all URL fetches run at once; toList collects them in
        // completion order, and withDownloadUrls pairs them with the missing songs before
        // enqueueing.
        Observable.fromIterable(playlistsToFetch)
            .flatMap({ fetchSongsUrls(it) as Observable<Any> }, Int.MAX_VALUE)
            .toList()
            .map { songsUrls -> manager.withDownloadUrls(missingMusic, songsUrls) }
            .doOnSuccess { enqueueDownloads(it) }
      }
      1 -> {
        val playlist = p1 as PlaylistWithName
        manager.logger.debug("MusicDownloadManager", "getPlaylistSongsUrls ${playlist.id}")
        // The store is keyed by the playlist id as a string, and the fetch runs on the io
        // scheduler.
        mapWith(asObservable(toStream(manager.songsRepository.songsUrlsStore.fetch(playlist.id.toString()).data))) { it.songsUrls }
            .subscribeOn(manager.ioScheduler)
      }
      2 -> {
        val musicToDownload = p1 as List<MusicToDownload>
        val downloader = manager.musicDownloader
        val musicIds = musicToDownload.map { it.musicId }.toSet()
        val logger = downloader.logger
        logger.debug("MusicDownloader", "enqueuing downloads for $musicIds")

        // This set is changed in place below, so it carries the enqueued ids from one call to the
        // next.
        val enqueuedMusicIds = downloader.completedMusicIds
        // Songs enqueued earlier but no longer wanted are cancelled by the same unique work name
        // used when enqueueing, and are removed from both the set and the snapshots.
        val cancelledMusicIds = enqueuedMusicIds.filter { it !in musicIds }
        val downloads = downloader.currentSnapshots
        val workManager = downloader.workManager
        for (musicId in cancelledMusicIds) {
          logger.debug("MusicDownloader", "cancelling pending worker for musicId: $musicId")
          workManager.cancelUniqueWork("MusicDownloadWorker_$musicId")
          enqueuedMusicIds.remove(musicId)
          downloads.remove(musicId)
        }

        // A song is skipped if it is already enqueued or if storage already returns a URI for it.
        val newMusic = musicToDownload
            .filter { it.musicId !in enqueuedMusicIds }
            .filter { downloader.storage.getMusicUri(it.musicId) == null }
        for (music in newMusic) {
          val downloadUrl = music.downloadUrl
          // Songs without a URL are not enqueued or recorded, so a later call will consider them
          // again.
          if (downloadUrl != null) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val requestBuilder = OneTimeWorkRequest.Builder(MusicDownloadWorker::class.java)
            val musicId = music.musicId
            // The worker needs network, falls back to normal work when the expedited quota runs
            // out, and retries with exponential backoff starting at 10 seconds.
            requestBuilder
                .setInputData(workDataOf("music_id" to musicId, "download_url" to downloadUrl, "fileUrl" to downloadUrl, "filePath" to java.io.File(downloader.storage.downloadDir, musicId).path))
                .setConstraints(constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
            val playlists = music.playlists
            // One tag is added per playlist, so a shared song's work can be found from any of its
            // playlists.
            val tags = buildList {
              add("MusicDownloadWorker")
              add("music_id_$musicId")
              for (playlist in playlists) {
                add("playlist_id_${playlist.id}_name_${playlist.name}")
              }
            }
            for (tag in tags) {
              requestBuilder.addTag(tag)
            }
            val request = requestBuilder.build()
            // REPLACE swaps out any existing work with the same name, so there is never more than
            // one job per musicId.
            workManager.enqueueUniqueWork("MusicDownloadWorker_$musicId", ExistingWorkPolicy.REPLACE, request)
            enqueuedMusicIds.add(musicId)
            downloads[musicId] = DownloadSnapshot(playlists.toList(), EnqueuedState.INSTANCE)
            logger.debug("MusicDownloader", "enqueued download for musicId: $musicId")
          }
        }

        // Notifications are rebuilt only when a song was cancelled or added. The new summary is
        // diffed by key against the active map: keys that vanished are cancelled and dropped, and
        // new keys are shown and stored, while keys present in both are left alone.
        if (cancelledMusicIds.isNotEmpty() || newMusic.isNotEmpty()) {
          val snapshot = downloads.values.toList()
          val tracker = downloader.downloadScopeController
          val notifications = tracker.summarize(snapshot)
          val activeNotifications = tracker.downloadSummaryMap
          val addedNotifications = notifications.filterKeys { it !in activeNotifications.keys }
          val removedNotifications = activeNotifications.filterKeys { it !in notifications.keys }
          val notifier = tracker.downloadNotifier
          for (notificationId in removedNotifications.keys) {
            notifier.playlistNotificationManager.cancel(notificationId.toInt())
            activeNotifications.remove(notificationId)
          }
          for ((notificationId, notification) in addedNotifications) {
            notifier.showNotification(notificationId, false, notification.playlistName)
          }
          activeNotifications.putAll(addedNotifications)
        }
        // This runs on every call, even when nothing changed.
        downloader.reloadTrigger.tryEmit(Unit)
        Unit
      }
      3 -> {
        val outcome = p1 as Outcome<DownloadablePlaylist>
        val playlist = outcome.getOrNull()
        // A loaded playlist gives "id:[a, b]", and a failed outcome gives an empty string.
        val description = if (playlist != null) {
          "${playlist.id}:[${playlist.downloadableSongs.joinToString { it.musicId }}]"
        } else {
          null
        }
        description ?: ""
      }
      4 -> {
        val synchronizationMeta = p1 as SynchronizationMeta
        manager.logger.debug("MusicDownloadManager", "synchronization started $synchronizationMeta")
        // Stored ids are strings and are turned into Long here, so a stored id that is not a
        // number throws.
        val offlinePlaylistIds = manager.offlinePlaylists.getOfflinePlaylistIds().map { it.toLong() }
        val playlistIds = offlinePlaylistIds
            .plusIfNotNull(synchronizationMeta.addedPlaylistId)
            .minusIfNotNull(synchronizationMeta.removedPlaylistId)
            .toSet()
        manager.logger.debug("MusicDownloadManager", "offline playlists $playlistIds")
        // Only the added or updated playlist passes true as the second argument; all others pass
        // false.
        val refreshedPlaylistId = synchronizationMeta.addedPlaylistId ?: synchronizationMeta.updatedPlaylistId
        val syncPlaylists = MusicDownloadLambda(manager, 0)
        Observable.fromIterable(playlistIds)
            .flatMapSingle { playlistId -> manager.getDownloadablePlaylist(playlistId, playlistId == refreshedPlaylistId) }
            .toList()
            .flatMap { syncPlaylists(it) as Single<List<MusicToDownload>> }
            .toObservable()
      }
      else -> {
        // The id is compared as a string because the store holds string ids.
        val playlistId = p1 as Long
        manager.offlinePlaylists.getOfflinePlaylistIds().contains(playlistId.toString())
      }
    }
  }
}
