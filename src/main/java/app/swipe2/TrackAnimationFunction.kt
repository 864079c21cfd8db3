/*
 * Wraps a swipe item binding as a one-argument function that, depending on kind, either starts the
 * track name's icon animation or switches the row's controls on or off.
 */
package app.swipe2

import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.TextView
import app.ui.binding.SwipeExtendedBinding

class TrackAnimationFunction(private val binding: SwipeExtendedBinding, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?) = when (kind) {
        0 -> {
            input as String
            val trackName: TextView = binding.video.trackInfo.trackName
            // Index 2 of compoundDrawables is the right-hand drawable; it is started only when it
            // is an AnimatedVectorDrawable, so a missing or static icon is skipped.
            trackName.compoundDrawables[2].let { if(it is AnimatedVectorDrawable) it.start() }
        }
        else -> {
            // One Boolean enables or disables all three controls together.
            input as Boolean
            binding.video.imageLeft.isEnabled = input
            binding.video.itemVideoAction.isEnabled = input
            binding.itemVideoSwipeableAction.isEnabled = input
        }
    }
}
