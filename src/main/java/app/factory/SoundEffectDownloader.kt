/*
 * Downloads sound effect audio through the system DownloadManager and exposes a stream of sound
 * effect lists from the repository. The constructor registers a receiver for download-complete
 * broadcasts and builds downloadedEffects. That stream filters each emitted list, preloads
 * thumbnails through SoundEffectsActionHandler id 0, and then runs a side-effect handler, all on
 * the network scheduler. As a cold Observable, it does no work until something subscribes.
 * downloadEffect enqueues one request per call, and the file lands under sound_effects in the
 * app's external files directory.
 */
package app.factory

import app.player.CallbackAdapter
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.ContextCompat
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.utils.NetworkStatusManager
import app.image.ImageLoader
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import com.qualarel.zumba.preferences.Preferences
import receivers.AppBroadcastReceiver
import app.home.SoundEffectsRepository

class SoundEffectDownloader(
    val context: Context,
    networkScheduler: Scheduler,
    val appPreferences: Preferences,
    val imageLoader: ImageLoader,
    val networkStatusManager: NetworkStatusManager,
    soundEffectsDao: SoundEffectsRepository,
) {
    val downloadedEffects: Observable<*>

    val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager


    init {
        val downloadReceiver = AppBroadcastReceiver(this, 2)
        // The receiver is registered with RECEIVER_NOT_EXPORTED, so other apps cannot deliver this
        // broadcast to it.
        ContextCompat.registerReceiver(
            context,
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        downloadedEffects = soundEffectsDao.soundEffects
            .observeOn(networkScheduler)
            .filter(CallbackAdapter(SoundEffectsHandler(this, 0), 12))
            .map { SoundEffectsActionHandler(this, 0)(it)!! }
            .doOnNext(CallbackAdapter(SoundEffectsHandler(this, 1), 13))
            .subscribeOn(networkScheduler)
    }

    fun downloadEffect(
        effect: ApiSoundEffect,
        file: String,
        context: Context,
    ) {
        val downloadUri = Uri.parse(effect.url)
        val request = DownloadManager.Request(downloadUri)
        val title = context.getString(R.string.download_soundeffect, effect.title)

        // Any file at the caller-given name is removed before the new download is queued.
        java.io.File(context.getExternalFilesDir(null), file).delete()
        // The target path comes from the effect id, so effect 7 is saved as
        // sound_effects/sound_effect_7.
        request.setDestinationInExternalFilesDir(
            context,
            null,
            "sound_effects/sound_effect_${effect.id}"
        )

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
        request.apply {
            this.setTitle(title)
        }
        downloadManager.enqueue(request)
    }
}
