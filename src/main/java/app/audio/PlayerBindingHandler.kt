/*
 * Function object that the player screen calls with one observed value at a time. The
 * constructor's mode picks which branch reads that value and which views of binding it updates.
 * Modes 0 to 4 show the counter, the selected state, the current track's source and break icons
 * with its progress, the sound effect icons and the cover image. Mode 5 and every other mode move
 * the audio controller forward or back. Every branch returns Unit, and only mode 3 keeps state
 * between calls, in effectsSubscription.
 */
package app.audio

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.main.ActionAdapter
import androidx.appcompat.content.res.AppCompatResources
import app.common.AppUtils
import app.effects.PlayingEffectsRenderer
import app.image.ImageLoader
import com.qualarel.zumba.R
import databinding.AudioPlayerBinding
import app.ui3.UiViewHelpers as UiHelpers
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.player.AudioPlayerActivity
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.soundEffects
import rx.Subscription

/**
 * Binds observed player state to the player screen views of [activity]; [mode] selects which one.
 */
class PlayerBindingHandler(
    val binding: AudioPlayerBinding,
    val activity: AudioPlayerActivity,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Same as the primary constructor with activity and binding swapped in the argument list; it
     * only reorders them and delegates.
     */
    constructor(activity: AudioPlayerActivity, binding: AudioPlayerBinding, mode: Int) : this(binding, activity, mode)

    /**
     * Live subscription to the seek bar's playing effects, set by mode 3. Each mode 3 call
     * unsubscribes the previous one first, so only one renderer updates the effect icons at a
     * time.
     */
    private var effectsSubscription: Subscription? = null

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                // A null count is passed on to the format string unchanged.
                val count = value as Int?
                binding.counterTextView.text = activity.resources.getString(R.string.player_counter_format, count)
                Unit
            }
            1 -> {
                val selected = value as Boolean
                // Example: true puts the selected icon on the bottom bar start and the selected
                // toggle drawable; false clears the start icon with null and shows the unselected
                // toggle.
                binding.bottomBarBinding.bottomBarStart
                    .setImageDrawable(if (selected) AppCompatResources.getDrawable(activity, R.drawable.player_bottom_bar_selected_icon) else null)
                val toggleDrawable = AppCompatResources.getDrawable(activity, if (selected) R.drawable.player_toggle_selected else R.drawable.player_toggle_unselected)
                binding.toggleImageView.setImageDrawable(toggleDrawable)
                Unit
            }
            2 -> {
                // Mode 2 expects an AudioTrack whose mediaItem is a MusicItem; any other type
                // fails the cast with ClassCastException.
                val track = value as AudioTrack
                val sourceIcon = activity.binding.bottomBarBinding.bottomBarEnd
                // isZinSong is tested first, so an item with both flags shows the first icon; an
                // item with neither flag has its source icon hidden.
                if ((track.mediaItem as MusicItem).isZinSong) {
                    sourceIcon.setImageResource(R.drawable.source_icon_image)
                    sourceIcon.visibility = View.VISIBLE
                } else if ((track.mediaItem as MusicItem).isAndroidLocalMusic) {
                    sourceIcon.setImageResource(R.drawable.source_icon_image_2)
                    sourceIcon.visibility = View.VISIBLE
                } else {
                    UiHelpers.hide(sourceIcon)
                }
                binding.playerProgress.setAudioTrack(track)
                // The break icon follows track.hasBreak.
                UiHelpers.setVisibilityOrHide(binding.breakImageView, 2, track.hasBreak)
                Unit
            }
            3 -> {
                // Mode 3 expects a Pair whose first element maps ids to sound effects and whose
                // second element is the current track.
                val pair = value as Pair<*, *>
                val soundEffectsById = pair.first as Map<Any?, Any?>
                val audioTrack = pair.second as AudioTrack
                val effects = binding.playerEffects
                val imageLoader = activity.imageLoaderProvider.get() as ImageLoader
                val seekBar = binding.playerProgress
                // The renderer receives this LinkedHashMap copy rather than the caller's map, and
                // the copy keeps the insertion order.
                val soundEffects = LinkedHashMap(soundEffectsById)
                // Old icons are cleared before new ones are built, so repeated calls do not stack
                // views.
                effects.removeAllViews()
                // Only the track's effects that have a known sound effect get an icon
                val available = audioTrack.soundEffects().mapNotNull { effect ->
                    soundEffects[effect.id] as ApiSoundEffect?
                }
                // The map is keyed by the effect id as a string. If the track lists the same id
                // twice, associate keeps only the last ImageView for it, although both views were
                // created.
                val effectViews = available.associate { effect ->
                    val tag = effect.id.toString()
                    val imageView = ImageView(effects.context)
                    // Each icon takes the container's item width and height, and its thumbnail is
                    // loaded centre cropped at 48 by 48.
                    imageView.layoutParams = FrameLayout.LayoutParams(effects.itemWidth, effects.itemHeight)
                    imageView.background = AppCompatResources.getDrawable(effects.context, R.drawable.sound_effect_icon_background)
                    val request = imageLoader.load(effect.thumbnailUrl)
                    request.resize(48, 48)
                    request.centerCrop()
                    request.into(imageView)
                    tag to imageView
                }
                // Without this unsubscribe, an earlier subscription would go on delivering to its
                // renderer alongside the new one.
                effectsSubscription?.unsubscribe()
                // distinctUntilChanged drops repeated equal emissions, and observeOn delivers them
                // on the Android main thread, where views may be changed.
                effectsSubscription = seekBar.getCurrentlyPlayingEffectsObservable()
                    .distinctUntilChanged()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ActionAdapter(PlayingEffectsRenderer(soundEffects, effects, effectViews), 10))
                Unit
            }
            4 -> {
                val path = value as String?
                val imageLoader = activity.imageLoaderProvider.get() as ImageLoader
                // Loads the cover into coverImageView at 480 by 300, centre cropped, with the
                // placeholder drawable shown while it loads; path may be null.
                val request = imageLoader.load(path)
                request.placeholder(R.drawable.player_binding_handler_placeholder)
                request.resize(480, 300)
                request.centerCrop()
                request.into(binding.coverImageView)
                Unit
            }
            5 -> {
                // Resets the button's animation before asking the controller for the next track.
                AppUtils.resetAnimation(binding.playerNext)
                activity.presenter.audioController.next()
                Unit
            }
            else -> {
                // Every mode other than 0 to 5 lands here, so any unexpected mode steps back one
                // track.
                AppUtils.resetAnimation(binding.playerPrevious)
                activity.presenter.audioController.previous()
                Unit
            }
        }
    }
}
