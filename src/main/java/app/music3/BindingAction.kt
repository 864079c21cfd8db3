/*
 * Applies a stream value to a swipe-item binding, with kind choosing the effect: 0 sets the action
 * button's selected state, 1 shows or clears a check icon right of the track name, and any other
 * kind starts that right-hand icon's animation. Kinds 0 and 1 throw ClassCastException if the
 * value is not a Boolean.
 */
package app.music3

import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.TextView
import com.qualarel.zumba.R
import app.ui.binding.BlockableSwipeItemBinding

class BindingAction(
    val binding: BlockableSwipeItemBinding,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(toogle: Any?) {
        when (kind) {
            0 -> binding.content.itemAction.isSelected = toogle as kotlin.Boolean
            1 -> {
                val trackName = binding.content.rating.trackName as TextView
                trackName.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        if (toogle as kotlin.Boolean) R.drawable.ic_checked_white_12dp else 0,
                        0
                )
            }
            else -> {
                val trackName = binding.content.rating.trackName as TextView
                // Index 2 of compoundDrawables is the right-hand slot, the one kind 1 fills.
                val drawable = trackName.compoundDrawables[2]
                if (drawable is AnimatedVectorDrawable) {
                    drawable.start()
                }
            }
        }
    }

}
