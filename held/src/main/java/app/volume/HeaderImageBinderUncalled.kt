/*
 * Turns one incoming value into a change on the workout-details header, with the constructor's
 * kind choosing the change: 0 hides the next button, 1 sets the repeat icon for a repeat mode, 2
 * sets the shuffle icon from a Boolean, 3 passes a number pair to the playback progress bar, and
 * any other kind hides the previous button. Each branch casts the value to the type it needs and
 * returns Unit.
 */
package app.volume

import qualarel.com.zumbacommons.audio.players.RepeatMode as QueueItem
import app.common.AppUtils
import app.ui.binding.WorkoutDetailsBinding
import app.util.DrawableUtils
import com.qualarel.zumba.R

class HeaderImageBinder(val binding: WorkoutDetailsBinding, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            AppUtils.hideView(binding.headerBinding.headerDetailsNext)
            Unit
        }
        1 -> {
            val repeatMode = value as QueueItem
            val repeatBtn = binding.headerBinding.headerDetailsRepeat
            // This when has no else branch, so it must list every RepeatMode value, and a new mode
            // needs its own drawable here.
            repeatBtn.setImageDrawable(DrawableUtils.getDrawable(repeatBtn.context, when (repeatMode) {
                QueueItem.OFF -> R.drawable.ic_queue_repeat_off
                QueueItem.ALL -> R.drawable.ic_queue_repeat_all
                QueueItem.ONE -> R.drawable.ic_queue_repeat_one
            }))
            Unit
        }
        2 -> {
            val shuffle = value as Boolean
            val shuffleBtn = binding.headerBinding.headerDetailsShuffle
            shuffleBtn.setImageDrawable(DrawableUtils.getDrawable(shuffleBtn.context,
                    if (shuffle) R.drawable.ic_queue_shuffle_on else R.drawable.ic_queue_shuffle_off))
            Unit
        }
        3 -> {
            val pair = value as Pair<*, *>
            // The pair arrives as (progress, segment), but setSegmentProgress takes the Int first,
            // so the two are swapped. For example, Pair(0.5, 2) becomes setSegmentProgress(2,
            // 0.5f).
            val p1 = (pair.first as Number).toFloat()
            val p2 = (pair.second as Number).toInt()
            binding.volumePlaybackProgress.setSegmentProgress(p2, p1)
            Unit
        }
        else -> {
            AppUtils.hideView(binding.headerBinding.headerDetailsPrevious)
            Unit
        }
    }
}
