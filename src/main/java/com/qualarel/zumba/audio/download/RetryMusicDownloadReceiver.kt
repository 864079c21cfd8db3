/*
 * Broadcast receiver that pushes NoDeviceOption into the playlist sync manager's subject and then
 * cancels notification 456. The manager is injected lazily, so it is only resolved when a
 * broadcast arrives.
 */
package com.qualarel.zumba.audio.download

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.content.getSystemService
import dagger.android.DaggerBroadcastReceiver
import app.download.PlaylistSyncManager
import app.either.NoDeviceOption
import dagger.Lazy
import javax.inject.Inject

class RetryMusicDownloadReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var musicDownloadManager: Lazy<PlaylistSyncManager>

    override fun onReceive(context: Context, intent: Intent) {
        // Dagger injection happens inside super.onReceive, so this call must come before
        // musicDownloadManager is read. Otherwise the lateinit field is uninitialized and the read
        // throws.
        super.onReceive(context, intent)
        musicDownloadManager.get().subject.onNext(NoDeviceOption)
        context.getSystemService<NotificationManager>()?.cancel(456)
    }
}
