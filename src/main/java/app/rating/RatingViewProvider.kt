package app.rating

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.stats.InfoBinding
import app.stats.ResultBinding
import app.ui.binding.ImageStripBinding

/**
 * The lazy view lookups of [RatingStarsView] in its ratings binding (ResultBinding.bind): 0 the five star images,
 * 1 the stars row (the editor, shown while the media is unrated), 2 the current-rating row that a click turns back
 * into the editor, 3 the rotating label, 4 the frame that holds the label.
 */
class RatingViewProvider(val kind: Int, val view: RatingStarsView) : () -> Any? {
    override fun invoke(): Any? {
        val binding = view.ratingsBinding as ResultBinding
        return when (kind) {
            0 -> (binding.statsBlock as ImageStripBinding).let { listOf(it.icon1, it.icon2, it.icon3, it.icon4, it.icon5) }
            1 -> (binding.statsBlock as ImageStripBinding).rootView
            2 -> (binding.header as InfoBinding).top as LinearLayout
            3 -> binding.starsView as AppCompatTextView
            else -> binding.chartFrame
        }
    }
}
