package ratingviews

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import badges.RatingFooterBinding
import java.util.Locale

/** The rating footer of the media rows. */
object RatingViews {

    /**
     * Shows the average [rating] ("★ 4.5") and, once the user has rated, their own rating after it; the footer is
     * hidden while there is neither. [highlighted] (the row already shows a badge) sets the footer apart from the
     * badges with a start gap. The text view is made on first use and kept as the footer's only child.
     */
    @JvmStatic
    fun bindRatingFooter(footer: RatingFooterBinding, rating: Float?, userRating: Int?, highlighted: Boolean) {
        val root = footer.root
        val text = root.getChildAt(0) as? TextView ?: TextView(root.context).also { root.addView(it) }
        val parts = listOfNotNull(
            rating?.let { "★ " + String.format(Locale.getDefault(), "%.1f", it) },
            userRating?.let { "(" + it + ")" },
        )
        root.visibility = if (parts.isEmpty()) View.GONE else View.VISIBLE
        text.text = parts.joinToString(" ")
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, root.resources.displayMetrics).toInt()
        root.setPaddingRelative(if (highlighted) gap else 0, 0, 0, 0)
    }
}
