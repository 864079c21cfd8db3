// Out of the build: nothing references MiniPlayerActions (whole file, verbatim); it has errors of its own (members of another version).
package app.miniplayer

import app.R
import app.ui3.setVisibilityOrHide

/**
 * A single callback type where index picks the action, and the type value must have depends on
 * index. Indexes 0 and 4 and above need a Boolean, 2 needs a Long, and 1 and 3 ignore it. A value
 * of the wrong type throws ClassCastException.
 */
class MiniPlayerActions(private val fragment: MiniPlayerFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val isPremium = value as Boolean
                fragment.binding.miniVideoPlayerLabel.text =
                    fragment.getString(if (isPremium) R.string.premium_indicator else R.string.audio_indicator)
            }

            1 -> {
                fragment.dismissAllowingStateLoss()
            }

            2 -> {
                val position = value as Long
                // Multiplies value by 1000 before seeking, so 90 becomes 90000.
                fragment.presenter.controller.session.videoPlayer.seekTo(position * 1000)
            }

            3 -> {
                fragment.presenter.disposables.onNext(Unit)
            }

            else -> {
                val loading = value as Boolean
                val binding = fragment.binding
                // The play/pause button and the seek bar are toggled together from the same
                // loading flag.
                setVisibilityOrHide(binding.miniVideoPlayerPlayPause, 2, loading)
                setVisibilityOrHide(binding.miniPlayerSeekBar, 2, loading)
            }
        }
    }
}
