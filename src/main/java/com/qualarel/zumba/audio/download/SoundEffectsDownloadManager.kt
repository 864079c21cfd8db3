package com.qualarel.zumba.audio.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import app.image.ImageLoader
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.dao.SoundEffectsDao
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.utils.SoundEffectHelper
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

/**
 * Keeps the sound effects on the device: effects changed since the last run, or neither
 * downloaded nor bundled, are downloaded with the system DownloadManager and their thumbnails
 * are loaded into the image cache.
 */
class SoundEffectsDownloadManager @Inject constructor(
        @Dagger.ForApplication private val context: Context,
        @NetworkScheduler private val networkScheduler: Scheduler,
        private val appPreferences: AppPreferences,
        private val imageLoader: ImageLoader,
        private val soundEffectsDao: SoundEffectsDao) {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun getSoundEffectsDownloadObservable(): Observable<List<ApiSoundEffect>> =
            soundEffectsDao.successResponse
                    .take(1)
                    .observeOn(networkScheduler)
                    .map { effects -> effects.filter { needsDownload(it) } }
                    .doOnNext { effects ->
                        effects.forEach { downloadEffect(it) }
                        effects.forEach { imageLoader.load(it.thumbnailUrl).fetchBitmap(context) }
                        // The newest modification date seen marks what is on the device now.
                        effects.maxOfOrNull { it.getModifiedInMs() }?.let {
                            if (it > appPreferences.soundEffectsUpdateDateMs) appPreferences.soundEffectsUpdateDateMs = it
                        }
                    }
                    .subscribeOn(networkScheduler)

    private fun needsDownload(effect: ApiSoundEffect): Boolean {
        val downloaded = FileHelper.getFileFromExternalStorageIfExist(SoundEffectHelper.getDownloadFolderPathWithFileName(effect), context)
        return effect.getModifiedInMs() > appPreferences.soundEffectsUpdateDateMs ||
                (downloaded == null && !SoundEffectHelper.isSoundEffectInAssets(context, effect.id))
    }

    private fun downloadEffect(effect: ApiSoundEffect) {
        val request = DownloadManager.Request(Uri.parse(effect.url))
        // The same path as SoundEffectHelper reads back, so a new download replaces the old file.
        FileHelper.getFileFromExternalStorageIfExist(SoundEffectHelper.getDownloadFolderPathWithFileName(effect), context)?.delete()
        request.setDestinationInExternalFilesDir(context, null, SoundEffectHelper.getDownloadFolderPathWithFileName(effect))
        request.setTitle(context.getString(R.string.download_soundeffect, effect.title))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
        downloadManager.enqueue(request)
    }
}
