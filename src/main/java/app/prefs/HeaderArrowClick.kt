/*
 * Used as a map function over header arrow clicks: each call hides one arrow view as a side effect
 * and returns its input unchanged, so the click still reaches later subscribers.
 */
package app.prefs

import androidx.appcompat.widget.AppCompatImageView
import app.common.AppUtils
import app.ui.binding.ScrollableDetailsBinding

/** Hides the previous (kind 0) or next header arrow when it is clicked. */
class HeaderArrowClick(private val binding: ScrollableDetailsBinding, private val kind: Int) :
   Function1<Any?, Any?> {
   override operator fun invoke(it: Any?): Any? {
      // Any kind other than 0 selects the next arrow, not only 1.
      when (kind) {
         0 -> {
            val previous = binding.headerBinding.headerDetailsPrevious as AppCompatImageView
            AppUtils.hide(previous)
         }
         else -> {
            val next = binding.headerBinding.headerDetailsNext as AppCompatImageView
            AppUtils.hide(next)
         }
      }
      return it
   }
}
