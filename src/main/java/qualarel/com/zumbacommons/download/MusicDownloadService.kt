package qualarel.com.zumbacommons.download

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.ServiceCompat
import dagger.android.AndroidInjection
import qualarel.com.zumbacommons.download.interfaces.DownloadablePlaylist
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Keeps playlist downloads running in the foreground. MusicDownloadManager starts it for each
 * playlist whose download starts; MusicDownloadServiceManager enters and leaves the foreground as
 * the download progresses and posts the notifications.
 */
class MusicDownloadService : Service() {

    @Inject
    lateinit var musicDownloadManager: MusicDownloadManager

    private val subscriptions = CompositeSubscription()

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
        MusicDownloadServiceManager(this, musicDownloadManager).manageServiceAndNotifications(subscriptions)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A service started with startForegroundService must call startForeground promptly.
        startForegroundService()
        return START_NOT_STICKY
    }

    fun startForegroundService() {
        val notificationManager = musicDownloadManager.notificationManager
        ServiceCompat.startForeground(
            this,
            notificationManager.summaryNotificationId,
            notificationManager.createProgressSummaryNotification(),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
    }

    fun stopForegroundService() {
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val EXTRA_PLAYLIST_ID = "playlist_id"

        fun startServiceIntent(context: Context, playlist: DownloadablePlaylist): Intent =
            Intent(context, MusicDownloadService::class.java).putExtra(EXTRA_PLAYLIST_ID, playlist.id)
    }
}
