/*
 * Ties the foreground service and its notifications to MusicDownloadManager events.
 * manageServiceAndNotifications adds its subscriptions to the caller's CompositeSubscription, so
 * the caller decides how long they live. Playlist progress strictly between 0 and 1 keeps the
 * service in the foreground with a progress notification. Reaching 1 or more replaces that with a
 * heads-up info notification and leaves the foreground. Offline-disabled or deleted playlists
 * cancel their notification and stop the foreground service.
 */
package qualarel.com.zumbacommons.download

import qualarel.com.zumbacommons.download.interfaces.DownloadNotificationManager
import qualarel.com.zumbacommons.extensions.addTo
import rx.Observable
import rx.subscriptions.CompositeSubscription

class MusicDownloadServiceManager(private val service: MusicDownloadService,
                                  private val musicDownloadManager: MusicDownloadManager) {

    private val notificationManager: DownloadNotificationManager = musicDownloadManager.notificationManager

    fun manageServiceAndNotifications(subscriptions: CompositeSubscription) {
        // When the subscriber falls behind, intermediate progress updates are dropped and only the
        // latest is kept.
        musicDownloadManager.playlistDownloadProgress
                .onBackpressureLatest()
                .subscribe { (playlist, progress) ->
                    when {
                        // A progress of 0 or below matches no branch and is ignored. For example,
                        // 0.4 shows progress and 1.0 finishes.
                        progress > 0.0f && progress < 1.0f -> {
                            service.startForegroundService()
                            notificationManager.showDownloadProgressNotification(playlist.id, playlist.name, progress)
                        }
                        progress >= 1.0f -> {
                            // The progress notification is cancelled before the service leaves the
                            // foreground and the completion notice is shown.
                            notificationManager.cancelProgressNotification(playlist.id)
                            service.stopForegroundService()
                            notificationManager.showInfoHeadsUpNotification(playlist.id, playlist.name, true)
                        }
                    }
                }
                .addTo(subscriptions)

        // Both streams emit a playlist id, which is used directly to cancel that playlist's
        // notification.
        Observable.merge(musicDownloadManager.playlistOfflineDisabled, musicDownloadManager.playlistDeleted)
                .onBackpressureLatest()
                .subscribe {
                    notificationManager.cancelProgressNotification(it)
                    service.stopForegroundService()
                }
                .addTo(subscriptions)
    }
}
