/*
 * Plays the click animation on the previous button for action 0 and on the next button for any
 * other code, then returns the received Unit.
 */
package app.music.category

import androidx.appcompat.widget.AppCompatImageView
import app.common.AppUtils
import com.qualarel.zumba.databinding.FragmentMusicCategoryDetailsBinding

class HeaderNavObserver(
    private val binding: FragmentMusicCategoryDetailsBinding,
    private val action: Int
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        when (action) {
            0 -> {
                value as Unit
                val previous = binding.headerControls.headerDetailsPrevious as AppCompatImageView
                AppUtils.animateClick(previous)
            }
            else -> {
                value as Unit
                val next = binding.headerControls.headerDetailsNext as AppCompatImageView
                AppUtils.animateClick(next)
            }
        }
        // Returning the input lets this sit in a mapping chain without changing the emitted value.
        return value
    }
}
