/*
 * Writes one mini-player value into the binding; the index fixed at construction picks the view,
 * and the value is cast to that slot's type, so a value of the wrong type throws
 * ClassCastException.
 */
package app.miniplayer

import app.R
import app.ui.binding.MiniPlayerBinding
import app.ui3.setVisibilityOrHide

class MiniPlayerBinder(private val binding: MiniPlayerBinding, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> binding.miniPlayerSeekBar.max = value as Int
            1 -> binding.miniVideoPlayerTitle.text = value as String?
            2 -> {
                val paused = value as Boolean
                // A paused player shows the play icon and a playing one shows the pause icon.
                val resource = if (paused) {
                    R.drawable.ic_play_white_24dp
                } else {
                    R.drawable.ic_pause_white_24dp
                }
                binding.miniVideoPlayerPlayPause.setImageResource(resource)
            }

            3 -> {
                val loading = value as Boolean
                setVisibilityOrHide(binding.miniVideoPlayerProgress, 2, loading)
            }

            4 -> {
                val error = value as Throwable?
                setVisibilityOrHide(binding.miniVideoPlayerOverlayError, 2, error != null)
            }

            else -> {
                val progress = value as Long
                // toInt keeps only the low 32 bits, so a Long progress above Int.MAX_VALUE wraps
                // around.
                binding.miniPlayerSeekBar.progress = progress.toInt()
            }
        }
    }
}
