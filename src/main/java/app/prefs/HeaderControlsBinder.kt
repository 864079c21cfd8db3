/*
 * Updates one control in a details header from the value it is called with; kind is fixed at
 * construction and every call returns Unit. Kinds 0 and 1 both switch the play/pause icon but use
 * different icon sets, and 1 also animates the view. Kind 2 enables or disables play/pause, and
 * kind 3 does the same to previous and next together. Kind 4 shows the repeat icon, and every
 * other kind, negatives included, sets the shuffle icon.
 */
package app.prefs

import app.common.AppUtils
import app.ui3.UiViewHelpers.getDrawable as loadDrawable
import qualarel.com.zumbacommons.audio.players.RepeatMode
import app.ui.binding.ScrollableDetailsBinding
import com.qualarel.zumba.R

/**
 * kind picks which header control to update. item must be a Boolean, except for kind 4, which
 * needs a RepeatMode. A wrong type throws ClassCastException.
 */
class HeaderControlsBinder(private val binding: ScrollableDetailsBinding, private val kind: Int) :
    Function1<Any?, Any?> {

    override operator fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                // For example, kind 0 called with true shows the circular pause icon, and with
                // false the circular play icon.
                val isOn = item as Boolean
                val playPause = binding.headerBinding.headerDetailsPlayPause
                val icon = if (isOn) {
                    R.drawable.ic_pause_button_circular
                } else {
                    R.drawable.ic_play_button_circular
                }
                // The drawable is loaded with the button's own context.
                playPause.setImageDrawable(loadDrawable(playPause.context, icon))
                return Unit
            }

            1 -> {
                val isOn = item as Boolean
                val playPause = binding.headerBinding.headerDetailsPlayPause
                val icon = if (isOn) {
                    R.drawable.ic_ico_control_pause
                } else {
                    R.drawable.ic_ico_control_play
                }
                playPause.setImageDrawable(loadDrawable(playPause.context, icon))
                // The animation runs after the new icon is set, so it plays on the updated image.
                AppUtils.animateView(playPause)
                return Unit
            }

            2 -> {
                val isOn = item as Boolean
                val playPause = binding.headerBinding.headerDetailsPlayPause
                // Only the enabled state changes here; the icon stays as it was.
                playPause.setEnabled(isOn)
                return Unit
            }

            3 -> {
                val isOn = item as Boolean
                val previousControl = binding.headerBinding.headerDetailsPrevious
                val nextControl = binding.headerBinding.headerDetailsNext
                // Both buttons take the same flag, so previous and next are always enabled or
                // disabled together.
                previousControl.setEnabled(isOn)
                nextControl.setEnabled(isOn)
                return Unit
            }

            4 -> {
                val repeat = binding.headerBinding.headerDetailsRepeat
                // Unlike the other kinds, this cast needs a RepeatMode, so passing a Boolean here
                // throws ClassCastException.
                val queueItem: RepeatMode = item as RepeatMode
                // As an expression without an else, this must cover every RepeatMode, so a new
                // repeat mode needs an icon here before this compiles.
                val icon = when (queueItem) {
                    RepeatMode.ALL -> R.drawable.ic_controls_rotate_dark
                    RepeatMode.ONE -> R.drawable.ic_controls_rotate_1_dark
                    RepeatMode.OFF -> R.drawable.ic_controls_rotate_off_dark
                }
                repeat.setImageDrawable(loadDrawable(repeat.context, icon))
                return Unit
            }

            else -> {
                // Any kind without its own branch lands here; for example, kind 9 called with
                // false shows the shuffle-off icon.
                val isOn = item as Boolean
                val shuffle = binding.headerBinding.headerDetailsShuffle
                val icon = if (isOn) {
                    R.drawable.ic_shuffle_mode_on
                } else {
                    R.drawable.ic_shuffle_mode_off
                }
                shuffle.setImageDrawable(loadDrawable(shuffle.context, icon))
                return Unit
            }
        }
    }
}
