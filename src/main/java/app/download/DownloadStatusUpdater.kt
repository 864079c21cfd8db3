/*
 * Turns each batch of WorkInfo records for music downloads into per-song status snapshots kept on
 * the shared MusicDownloader, then folds those snapshots into per-playlist progress notifications.
 * For each work item it reads the music id from its tag and maps the work state to a status
 * object. For ids still in completedMusicIds it also emits finish events or flags the song's
 * playlists as containing a failed song, and it always stores the snapshot. After the loop it
 * merges new playlist summaries into the controller's map and recomputes each tracked playlist's
 * progress. A playlist that reaches full progress has its progress notification cancelled and is
 * dropped from the map, and a reload trigger is emitted at the end of every call.
 */
package app.download

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.WorkInfo
import com.qualarel.zumba.R

/**
 * Maps WorkInfo emissions to download snapshots and updates per-playlist
 * download progress and notifications.
 */
internal class DownloadStatusUpdater(
    private val shared: MusicDownloader
) {
    /**
     * Handles one emission of work infos for music downloads.
     */
    suspend fun invoke(workInfos: List<WorkInfo>) {
        val controller = shared.downloadScopeController
        workInfos.forEach { workInfo ->
            val musicId = workInfo.tags
                .find { it.startsWith("music_id_") }
                ?.removePrefix("music_id_")
                ?: return@forEach

            // Lazy, so playlist names are fetched only when a success or failure branch for a
            // tracked id needs them or when no snapshot exists yet for this id.
            val playlists by lazy { shared.ctaDelegate.fetchPlaylistNamesForMusic(workInfo) }

            // ENQUEUED and BLOCKED share one status, and RUNNING reads the "progress" float, which
            // falls back to 0 when the worker has not reported any.
            val status = when (workInfo.state) {
                WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED -> EnqueuedState.INSTANCE
                WorkInfo.State.RUNNING -> {
                    val progress = workInfo.progress.getFloat("progress", 0f)
                    ActiveState(progress)
                }
                WorkInfo.State.SUCCEEDED -> {
                    // Work that stays SUCCEEDED shows up again in later emissions, but its id is
                    // removed from completedMusicIds below once the status is inactive, so finish
                    // events fire only on the first such emission.
                    if (musicId in shared.completedMusicIds) {
                        val finishedPlaylists = playlists
                        shared.downloadFinishedEvents.tryEmit(musicId)
                        shared.logger.debug("MusicDownloader", "download finished for musicId: $musicId")
                        finishedPlaylists.forEach { playlist ->
                            shared.playlistUpdatedEvents.tryEmit(playlist.id)
                        }
                    }
                    FinishedState.INSTANCE
                }
                WorkInfo.State.FAILED -> {
                    if (musicId in shared.completedMusicIds) {
                        shared.logger.debug("MusicDownloader", "download failed for musicId: $musicId")
                        // Mark the song's playlists so no completion notification is shown for them
                        playlists.forEach { playlist ->
                            val summary = controller.downloadSummaryMap[playlist.id]
                            if (summary != null) {
                                controller.downloadSummaryMap[playlist.id] =
                                    summary.copy(playlistContainsFailedSong = true)
                            }
                        }
                        controller.downloadNotifier.onDownloadFailed()
                    }
                    FailedState.INSTANCE
                }
                WorkInfo.State.CANCELLED -> CancelledState.INSTANCE
            }

            // Remove from completedMusicIds when it reaches a terminal state
            if (!status.active) {
                shared.completedMusicIds.remove(musicId)
            }

            // Update snapshot
            val existing = shared.currentSnapshots[musicId]
            // An existing snapshot keeps the playlists it was created with and only its status
            // changes, so playlist names are fetched once per id.
            if (existing != null) {
                shared.currentSnapshots[musicId] = existing.copy(status = status)
            } else {
                shared.currentSnapshots[musicId] = DownloadSnapshot(
                    playlists = playlists,
                    status = status
                )
            }
            shared.stateUpdates.onNext(musicId)
        }

        // Rebuild summaries on every emission
        val snapshots = shared.currentSnapshots.values.toList()
        val summaries = controller.summarize(snapshots)

        // Playlists already in the map keep their stored progress and failed-song flag, because
        // only keys not yet present are added.
        val newSummaries = summaries.filterKeys { it !in controller.downloadSummaryMap }
        controller.downloadSummaryMap.putAll(newSummaries)

        // Aggregate progress for each tracked playlist
        controller.downloadSummaryMap.toMap().forEach { (playlistId, summary) ->
            val playlistSnapshots = snapshots.filter { snap ->
                snap.playlists.any { it.id == playlistId }
            }

            // Active downloads count their progress, other pending ones nothing, finished ones fully
            var totalProgress = 0.0
            playlistSnapshots.forEach { snap ->
                totalProgress += when (val s = snap.status) {
                    is ActiveState -> s.progress
                    else -> if (s.active) 0f else 1f
                }
            }

            // Songs counted in initialSize that no longer have a snapshot count as done. Example:
            // initialSize 10 with 8 snapshots, one active at 0.5, two inactive and five pending
            // gives total 2.5 and base 2, so progress is 4.5 / 10 = 0.45.
            val baseProgress = (summary.initialSize - playlistSnapshots.size).toDouble()
            val progress = ((totalProgress + baseProgress) / summary.initialSize).toFloat()

            val previousProgress = summary.progress
            // Progress must rise by more than 0.01 to post an update, so 0.45 to 0.455 posts
            // nothing and the stored value stays 0.45.
            if ((progress - previousProgress) > 0.01f || progress >= 1f) {
                val notifier = controller.downloadNotifier
                if (progress >= 1f) {
                    // playlistId as Int serves as the notification id here and below, and as the
                    // PendingIntent request code, giving each playlist one notification and its
                    // own intent.
                    notifier.playlistNotificationManager.cancel(playlistId.toInt())
                    // Only show new completion notification if no song failed for this playlist
                    if (!summary.playlistContainsFailedSong) {
                        notifier.notifyDownloadInfo(playlistId, false, summary.playlistName)
                    }
                    controller.downloadSummaryMap.remove(playlistId)
                } else {
                    val context = notifier.context
                    val contentIntent = PendingIntent.getActivity(
                        context,
                        playlistId.toInt(),
                        notifier.createPlaylistIntent(playlistId),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // The value is clamped so a progress slightly above 1 never shows more than
                    // 100%.
                    val percent = minOf((100f * progress).toInt(), 100)
                    val notification = NotificationCompat.Builder(
                        context,
                        "com.meldetor.zinplay.download_progress_notification_channel_id"
                    )
                        .setSmallIcon(R.drawable.download_notification_icon)
                        .setContentIntent(contentIntent)
                        .setContentTitle(context.getString(R.string.download_notification_playlist_title, summary.playlistName))
                        .setContentText("$percent%")
                        .setShowWhen(false)
                        .setProgress(100, percent, false)
                        .setColor(ContextCompat.getColor(context, R.color.download_accent))
                        .setSortKey(playlistId.toString())
                        .setGroup("download_progress")
                        .build()
                    notifier.playlistNotificationManager.notify(playlistId.toInt(), notification)
                    // Stored so the next threshold check compares against the progress last shown.
                    controller.downloadSummaryMap[playlistId] = summary.copy(progress = progress)
                }
            }
        }
        // Emitted after every batch, even when no snapshot or notification changed.
        shared.reloadTrigger.tryEmit(Unit)
    }
}
