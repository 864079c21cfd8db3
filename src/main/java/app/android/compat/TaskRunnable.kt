package app.android.compat

import app.audio.session.PlaySongOrInitAction
import com.qualarel.zumba.audio.model.updateEffectsAndRemoveTrimOptions
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import databinding.SoundEffectBinding as ViewBinding
import java.util.concurrent.atomic.AtomicBoolean
import app.player.PlayerMediaMapper
import work.ViewAnimations

/**
 * Runnable whose work is selected by [kind]; [target], [payload] and [extra]
 * hold the values captured for that kind.
 */
class TaskRunnable private constructor(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    /**
     * The caller supplies the kind directly, so the three values must match the casts that run
     * makes for that kind, or run throws ClassCastException.
     */
    constructor(target: Any?, payload: Any?, extra: Any?, type: Int) : this(
        kind = type,
        target = target,
        payload = payload,
        extra = extra
    )

    /**
     * Fixes the kind at 7 and stores the activity, its binding and the identifier that is later
     * passed as a String to the play action.
     */
    constructor(activity: SoundEffectActivity, binding: ViewBinding, uniqueId: String) : this(
        kind = 7,
        target = activity,
        payload = binding,
        extra = uniqueId
    )

    /**
     * Fixes the kind at 4: run calls the function only while the flag is false and reports the
     * outcome through the completer.
     */
    constructor(cancelled: AtomicBoolean, processor: Completer<Any?>, function: () -> Any?) : this(
        kind = 4,
        target = cancelled,
        payload = processor,
        extra = function
    )

    /**
     * Dispatches on kind, and any value other than 4 or 7 makes run do nothing.
     */
    override fun run() {
        when (kind) {
            4 -> {
                val processor = payload as Completer<Any?>
                @Suppress("UNCHECKED_CAST")
                val loader = extra as () -> Any?
                val cancelled = target as AtomicBoolean
                // When the flag is already true, the function is not called and the completer is
                // left untouched.
                if (!cancelled.get()) {
                    try {
                        // Any Throwable from the function, not only an Exception, goes to the
                        // completer instead of escaping run.
                        processor.set(loader())
                    } catch (error: Throwable) {
                        processor.setException(error)
                    }
                }
            }

            7 -> {
                val activity = target as SoundEffectActivity
                val playlistItem = activity.playlistItem
                val binding = payload as ViewBinding
                // The chart given to the animation depends on the song type: trimAmpChart for ZIN
                // songs and soundEffectAmpChart otherwise.
                val collectionPruner =
                    if (playlistItem.musicItem.isZinSong) binding.trimAmpChart else binding.soundEffectAmpChart
                ViewAnimations.animate(
                    activity,
                    binding.soundEffectMainView,
                    binding.soundEffPlaylistCell,
                    binding.soundEffectsBar.getAnimationHeight(),
                    binding.soundEffButtonsContainer,
                    collectionPruner
                )
                // Reads the item from the activity again and builds a new item from the effects
                // bar's current pointers, and that new item, not the stored one, is mapped to
                // player media.
                val updatedItem = activity.playlistItem.updateEffectsAndRemoveTrimOptions(
                    binding.soundEffectsBar.getPointers()
                )
                // The identifier stored in extra at construction goes with the media in the play
                // action.
                activity.audioSession.handleSessionAction(
                    PlaySongOrInitAction(
                        PlayerMediaMapper.toPlayerMedia(updatedItem),
                        extra as String
                    )
                )
            }

        }
    }

}
