package app.soundeffect2

import android.view.animation.AccelerateInterpolator
import android.widget.Toast
import androidx.media3.common.MediaItem
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.databinding.DialogSoundEffectBinding
import com.qualarel.zumba.utils.SoundEffect
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * The dialog's hint that the list scrolls: kind 0 scrolls forward by [offset], kind 1 back by the
 * same distance, so the list ends where it started.
 */
class SelectedItemScroller(val binding: DialogSoundEffectBinding, val offset: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val distance = if (kind == 0) offset else -offset
        binding.recyclerView.smoothScrollBy(distance, 0, AccelerateInterpolator())
        return Unit
    }
}

/**
 * A chosen option (kind 0): opens the sound effect screen for [song] with the option's effect
 * (none for the edit entry), then closes the dialog even if its state was already saved.
 */
class SoundEffectResultHandler(
    val dialog: SoundEffectDialog,
    val song: PlaylistItem,
    val playlistId: Long,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val option = value as SoundEffectOption
        val activity = dialog.requireActivity()
        activity.startActivity(SoundEffectActivity.newIntent(activity, song, playlistId, option.soundEffect))
        dialog.dismissAllowingStateLoss()
        return Unit
    }
}

/** The selected option's effect: kind 6 keeps options that carry one (not the edit entry), kind 7 takes it. */
class SoundEffectFunctions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val option = value as SoundEffectOption
        return if (kind == 6) option.soundEffect != null else option.soundEffect
    }
}

/**
 * The dialog's events: 0 a cancel click (tracked), 1 closes the dialog, 2 plays the selected
 * effect (a new source replaces the one playing; the player plays when ready), 3 a player error
 * (a short toast).
 */
class DialogEventHandler(val dialog: SoundEffectDialog, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> dialog.analytics.trackEvent(app.analytics2.AnalyticsEvent.SOUND_EFFECT, "sound_effect_cancelled")
            1 -> dialog.dismissAllowingStateLoss()
            2 -> {
                val soundEffect = value as SoundEffect
                dialog.requestManager?.apply {
                    setMediaItem(MediaItem.fromUri(soundEffect.uri))
                    prepare()
                }
            }
            else -> Toast.makeText(dialog.requireActivity(), R.string.cannot_load_sound_effect, Toast.LENGTH_SHORT).show()
        }
        return Unit
    }
}

/** Hands every item of a view's click stream to an observer (the presenter's done clicks). */
object ObserverBinding {
    fun bind(source: Observable<*>, target: io.reactivex.rxjava3.functions.Consumer<Any>) {
        source.subscribe { target.accept(it) }
    }
}
