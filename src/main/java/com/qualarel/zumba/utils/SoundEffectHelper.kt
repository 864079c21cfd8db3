package com.qualarel.zumba.utils

import android.content.Context
import android.net.Uri
import com.qualarel.zumba.api.model.ApiSoundEffect
import java.io.IOException

object SoundEffectHelper {
    private const val SOUND_EFFECT_FILENAME_PREFIX = "sound_effect_"
    private const val MP3_PREFIX = ".mp3"

    /**
     * Relative path under external storage, e.g. id 7 gives "sound_effects/sound_effect_7".
     */
    fun getDownloadFolderPathWithFileName(soundEffect: ApiSoundEffect) =
            "sound_effects/${getFileNameForSoundEffect(soundEffect)}"

    private fun getFileNameForSoundEffect(soundEffect: ApiSoundEffect) =
            "$SOUND_EFFECT_FILENAME_PREFIX${soundEffect.id}"

    /**
     * Lookup order is downloaded file, then bundled asset, then the remote URL. Local branches
     * return only the URI's path component; the remote branch returns the full URL.
     */
    fun getEffectLocalUriOrRemoteOtherwise(context: Context, soundEffect: ApiSoundEffect): String {
        val localUri = FileHelper.getFileFromExternalStorageIfExist(getDownloadFolderPathWithFileName(soundEffect), context)
        return when {
            localUri != null -> Uri.fromFile(localUri).path!!
            isSoundEffectInAssets(context, soundEffect.id) ->
                FileHelper.getSoundEffectUriFromAssets(soundEffect.id).path!!
            else -> Uri.parse(soundEffect.url).toString()
        }
    }

    fun isSoundEffectInAssets(context: Context, id: Long): Boolean {
        val fileName = id.toString()
        val assets = context.assets
        // Unreadable asset folder counts as "not in assets"
        val list = try {
            assets.list("sounds")!!.toList()
        } catch (e: IOException) {
            return false
        }
        // Bundled assets are named "<id>.mp3", e.g. id 42 matches "sounds/42.mp3".
        return "$fileName$MP3_PREFIX" in list
    }


    /**
     * Each item's location is resolved now, so every effect costs a storage check and an asset
     * listing.
     */
    fun apiEffectsToLocalEffects(apiSoundEffects: List<ApiSoundEffect>, context: Context) =
            apiSoundEffects.map { it.toLocalEffect(context) }
}
