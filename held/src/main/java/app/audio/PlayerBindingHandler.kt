package app.audio

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.main.ActionAdapter
import app.appcomponent.AuthDependencyHolder
import app.common.AppUtils
import app.effects.PlayingEffectsRenderer
import app.image.ImageLoader
import app.ui.binding.PlayerScreenBinding
import app.ui3.UiViewHelpers as UiHelpers
import app.util2.TrackMapper
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.player.AudioPlayerActivity
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.soundEffects

/**
 * Binds observed player state to the player screen views of [activity]; [mode] selects which one.
 */
class PlayerBindingHandler(
    val binding: PlayerScreenBinding,
    val activity: AudioPlayerActivity,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Same fields as the primary constructor, taken in the other argument order.
     */
    constructor(activity: AudioPlayerActivity, binding: PlayerScreenBinding, mode: Int) : this(binding, activity, mode)

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                // A null count is passed to the string format as it is.
                val count = value as Int?
                binding.counterText.text = activity.resources.getString(2131886183, count)
                Unit
            }
            1 -> {
                // When not selected, the status icon is cleared; the toggle always swaps between
                // two drawables.
                val selected = value as Boolean
                (binding.controls.statusIcon as AppCompatImageView)
                    .setImageDrawable(if (selected) AuthDependencyHolder.resolveDrawable(activity, 2131231194) else null)
                val toggleDrawable = AuthDependencyHolder.resolveDrawable(activity, if (selected) 2131231414 else 2131231413)
                binding.toggleButton.setImageDrawable(toggleDrawable)
                Unit
            }
            2 -> {
                val track = value as AudioTrack
                val sourceIcon = activity.binding().controls.sourceIcon as AppCompatImageView
                // Zin songs are checked before local music, and a track that is neither hides the
                // source icon.
                if (TrackMapper.toInfo(track).isZinSong()) {
                    sourceIcon.setImageResource(2131231250)
                } else if (TrackMapper.toInfo(track).isAndroidLocalMusic()) {
                    sourceIcon.setImageResource(2131231176)
                } else {
                    UiHelpers.hide(sourceIcon)
                }
                binding.playerSeekbar.setAudioTrack(track)
                // The break indicator shows only for tracks with hasBreak.
                UiHelpers.setVisibilityOrHide(binding.playerBreakBottle, 2, track.hasBreak)
                Unit
            }
            3 -> {
                val pair = value as Pair<*, *>
                val soundEffectsById = pair.first as Map<Any?, Any?>
                val audioTrack = pair.second as AudioTrack
                val effects = binding.playerEffects
                val imageLoader = activity.imageLoaderProvider.get() as ImageLoader
                val seekBar = binding.playerSeekbar
                val soundEffects = LinkedHashMap(soundEffectsById)
                // Clearing first keeps repeated emissions from stacking icons left by earlier
                // tracks.
                effects.removeAllViews()
                // Only the track's effects that have a known sound effect get an icon
                val available = audioTrack.soundEffects().mapNotNull { effect ->
                    soundEffects[effect.id] as ApiSoundEffect?
                }
                // Icons are keyed by effect id as text, and a repeated id keeps only its last
                // view.
                val effectViews = available.associate { effect ->
                    val tag = effect.id.toString()
                    val imageView = ImageView(effects.context)
                    imageView.layoutParams = FrameLayout.LayoutParams(effects.itemWidth, effects.itemHeight)
                    imageView.background = AuthDependencyHolder.resolveDrawable(effects.context, 2131231037)
                    imageLoader.load(effect.thumbnailUrl)
                    // Thumbnails are fetched at 48 by 48 and center-cropped to fill the item size.
                    imageLoader.resize(48, 48)
                    imageLoader.options.centerCrop = true
                    imageLoader.into(imageView)
                    tag to imageView
                }
                // The renderer gets the copied effect map, the container and the icons by id.
                seekBar.currentlyPlayingEffectsObservable
                    .distinctUntilChanged()
                    .n(Dk.a_2.a())
                    .v(ActionAdapter(PlayingEffectsRenderer(soundEffects, effects, effectViews), 10))
                Unit
            }
            4 -> {
                val path = value as String?
                val imageLoader = activity.imageLoaderProvider.get() as ImageLoader
                imageLoader.load(path)
                // Cover art gets a placeholder drawable and is resized to 480 by 300 with a center
                // crop.
                imageLoader.placeholder(2131231589)
                imageLoader.resize(480, 300)
                imageLoader.options.centerCrop = true
                imageLoader.into(binding.playerImage)
                Unit
            }
            5 -> {
                // The button animation restarts before skipping; the previous-song branch does the
                // same.
                AppUtils.resetAnimation(binding.playerNextSong)
                activity.playerPresenter().player.skipToNext()
                Unit
            }
            else -> {
                AppUtils.resetAnimation(binding.playerPreviousSong)
                activity.playerPresenter().player.skipToPrevious()
                Unit
            }
        }
    }
}
