/*
 * Acts as one function object that switches on caseIndex between unrelated mappings: fetching home
 * data, turning api sound effects into playable SoundEffect entries, deleting a captured photo,
 * toggling two controls, classifying an outcome's error, and looking up a waveform url. Each
 * instance pairs one target with one case. Each invoke casts both target and argument for that
 * case. HomeRepository passes ActionMapper(this, 0) to StoreFactory.create, so case 0 runs
 * whenever its store calls this function.
 */
package app.home

import android.net.Uri
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.utils.SoundEffect
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.ImageHelper as ImageCaptureHelper
import databinding.ControlsBinding
import java.io.File
import java.net.UnknownHostException
import kotlin.NoWhenBranchMatchedException
import logging.DebugLog as Logger
import app.either.Left as Failure
import outcome.Outcome
import app.either.Success
import com.qualarel.zumba.utils.SoundEffectHelper

/**
 * Runs one of several mappings picked by caseIndex, and target must be of the type that case casts
 * to. A wrong type or input fails with ClassCastException only when invoked. The cases that no
 * caller builds stand in ActionMapperUncalled.kt.
 */
class ActionMapper(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                p1 as Unit
                val repository = this.target as HomeRepository
                // Returns whatever getHome gives back unchanged, with no transformation here.
                val observable = repository.apiService.getHome()

                observable
            }
            8 -> {
                val apiEffects = p1 as List<ApiSoundEffect>
                // The context serves both the external files lookup and the bundled asset check
                // below.
                val context = (target as SoundEffectsRepository).context
                apiEffects
                        .map { effect ->
                            val id = effect.id.toString()
                            val title = effect.title
                            val thumbnailUrl = effect.thumbnailUrl
                            val relativePath = SoundEffectHelper.getDownloadFolderPathWithFileName(effect)
                            // a downloaded copy wins over the bundled asset, which wins over the remote url
                            val file = File(context.getExternalFilesDir(null), relativePath)
                                    .takeIf { it.exists() && it.isFile }
                            val path = when {
                                // The path of a file Uri is the file's absolute path string.
                                file != null -> Uri.fromFile(file).path!!
                                // For id 5 this yields /android_asset/sounds/5.mp3, because path
                                // drops the scheme; the remote branch instead keeps the whole url
                                // string.
                                SoundEffectHelper.isSoundEffectInAssets(context, effect.id) ->
                                    Uri.parse("file:///android_asset/" + "sounds/${effect.id}.mp3").path!!
                                else -> Uri.parse(effect.url).toString()
                            }
                            SoundEffect(id, title, thumbnailUrl, path)
                        }
            }
            9 -> {
                p1 as Unit
                val helper = this.target as ImageCaptureHelper

                // Deletion runs only when a photo uri is set, and a zero delete count is not
                // logged.
                helper.photoUri?.let {
                    val resolver = helper.context.contentResolver
                    val numberOfLines = resolver.delete(it, null, null)
                    if (numberOfLines > 0) {
                        Logger.log("ImageHelper", "File deleted ${helper.photoUri}")
                    }
                }
                // Cleared even when nothing was deleted, so a repeat call deletes nothing.
                helper.photoUri = null
                Unit
            }
            16 -> {
                // Both controls always end up sharing one enabled state.
                val isEnabled = p1 as Boolean
                val binding = this.target as ControlsBinding
                binding.primaryControl.isEnabled = isEnabled
                binding.secondaryControl.isEnabled = isEnabled
                Unit
            }
            19 -> {
                val outcome = p1 as Outcome<*>
                // A Success gives null, so the result is true. Only a Failure holding an
                // UnknownHostException gives false.
                val error = when (outcome) {
                    is Success -> null
                    is Failure -> outcome.value
                    else -> throw NoWhenBranchMatchedException()
                }
                error !is UnknownHostException
            }
            22 -> {
                p1 as MusicItem
                // The waveform url is looked up by the item's mediaId alone.
                val mediaId = p1.mediaId
                (target as CachedApiHolder).waveformUrl(mediaId)
            }
            else -> throw IllegalArgumentException("ActionMapper case $caseIndex")
        }
    }
}
