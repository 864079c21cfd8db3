/*
 * Handles a dialog's callbacks through one function type, with the branch chosen by kind. Kind 0
 * logs that adding a sound effect was cancelled, 1 dismisses the dialog, 2 loads the chosen effect
 * into the dialog's player, and any other kind shows a failure toast. Each branch casts its
 * argument to the type it expects, so a mismatched argument throws ClassCastException.
 */
package app.soundeffect2

import android.net.Uri
import android.widget.Toast
import app.analytics2.AnalyticsCategory
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.SoundEffect
import app.exoplayer.ExoPlayers
import kotlin.jvm.functions.Function1

class SoundEffectDialogCallback(
    private val dialog: SoundEffectDialog,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as Unit
                SoundEffectDialog.Companion.run {
                    dialog.analytics.trackEvent(AnalyticsCategory.SOUND_EFFECT, "sound_effect_adding_cancelled")
                }
                return Unit
            }
            1 -> {
                val it = p1 as Unit
                SoundEffectDialog.Companion.run { dialog.dismissAllowingStateLoss() }
                return Unit
            }
            2 -> {
                val file = p1 as SoundEffect
                SoundEffectDialog.Companion.run {
                    val uri = Uri.parse(file.uri)
                    val mediaSource = ExoPlayers.progressiveSource(dialog.requireContext(), uri)
                    // When requestManager is null, the source is neither set nor prepared.
                    // requireContext above still throws if the dialog is not attached.
                    dialog.requestManager?.setMediaSource(mediaSource)
                    dialog.requestManager?.prepare()
                }
                return Unit
            }
            else -> {
                val throwable = p1 as Throwable
                SoundEffectDialog.Companion.run { Toast.makeText(dialog.requireContext(), R.string.playlist_edit_changing_image_failed, Toast.LENGTH_SHORT).show() }
                return Unit
            }
        }
    }
}
