/*
 * Adapts a SoundEffectDownloader into a function over a list of ApiSoundEffect. Depending on
 * caseIndex, it either checks whether the device is online or brings local sound effect files up
 * to date. The sync reads a timestamp stored in AppPreferences and then advances it, so each run
 * compares effects against the moment the previous mounted run finished its loop.
 */
package app.factory

import android.os.Environment
import app.preferences.AppPreferences
import app.util2.UiUtils
import io.reactivex.rxjava3.core.Observable
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.ApiSoundEffect
import java.io.File
import java.util.Date

/**
 * caseIndex 0 ignores the effects and answers whether the device is online (the download filter). Any other value runs the
 * sync below.
 */
class SoundEffectsHandler(
    private val downloader: SoundEffectDownloader,
    private val caseIndex: Int
) : (List<ApiSoundEffect>) -> Any? {
    override fun invoke(effects: List<ApiSoundEffect>): Any? {
        return when (caseIndex) {
            0 -> downloader.networkStatusManager.hasInternetConnection()
            else -> {
                // Without mounted external storage nothing is downloaded and the stored timestamp
                // stays as it was, so the next run considers the same effects again.
                if (Environment.getExternalStorageState() == "mounted") {
                    val prefs = downloader.appPreferences as AppPreferences
                    // Download effects missing on disk, or modified since the last recorded update.
                    effects.forEach { apiSoundEffect ->
                        val relativePath = UiUtils.soundEffectPath(apiSoundEffect)
                        val context = downloader.context
                        val file = File(context.getExternalFilesDir(null), relativePath)
                        // A missing file is fetched unless hasSoundFile reports the effect as
                        // present, and in every branch a newer modification time triggers a
                        // download. Example: with 1000 ms stored, an effect modified at 1500 ms
                        // downloads, while one modified at 1000 ms does not, since after is
                        // strict.
                        if (!file.exists() || !file.isFile) {
                            if (!UiUtils.hasSoundFile(context, apiSoundEffect.id)) {
                                downloader.downloadEffect(apiSoundEffect, relativePath, context)
                            } else if (Date(apiSoundEffect.getModifiedInMs()).after(Date(prefs.soundEffectsUpdateDateMs))) {
                                downloader.downloadEffect(apiSoundEffect, relativePath, context)
                            }
                        } else if (Date(apiSoundEffect.getModifiedInMs()).after(Date(prefs.soundEffectsUpdateDateMs))) {
                            downloader.downloadEffect(
                                apiSoundEffect,
                                relativePath,
                                context
                            )
                        }
                    }
                    // The timestamp is stamped even for an empty list, so effects modified before
                    // now are skipped next time unless their file is missing and hasSoundFile is
                    // false.
                    prefs.soundEffectsUpdateDateMs = System.currentTimeMillis()
                    Observable.just(Unit)
                } else {
                    Observable.error<Unit>(
                        Throwable(downloader.context.getString(R.string.error_no_disk))
                    )
                }
            }
        }
    }
}
