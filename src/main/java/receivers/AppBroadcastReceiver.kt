package receivers

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.factory.SoundEffectDownloader

/**
 * The app's broadcast receiver; [kind] names its role. Kind 2 (SoundEffectDownloader, registered for
 * DownloadManager.ACTION_DOWNLOAD_COMPLETE): a sound-effect download that ended without success is
 * removed, with its partial file, so the next sync (which skips effects whose file exists) fetches it again.
 */
class AppBroadcastReceiver(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind != 2 || intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val downloadManager = (target as SoundEffectDownloader).downloadManager
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (id == -1L) return
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (!cursor.moveToFirst()) return
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            if (status != DownloadManager.STATUS_SUCCESSFUL) downloadManager.remove(id)
        }
    }
}
