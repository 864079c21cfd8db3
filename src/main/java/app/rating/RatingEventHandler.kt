package app.rating

import android.view.View
import android.widget.LinearLayout
import app.either.Either
import app.stats.InfoBinding
import app.stats.ResultBinding
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.R

/**
 * What [RatingStarsView] does with the streams of its RatedMediaViewModel, by kind: 0 the rating state (Inactive
 * shows the current-rating row, Active the stars), 1 a failed rating for the screen's error handler, 2 the "rate this"
 * label ([RatingStarsView.rating] holds its string), 3 the "thanks for rating" label
 * (on each saved rating), 4 a rating result (once saved, the
 * media counts as rated: the Inactive state), 5 a request in flight (the progress frame).
 */
class RatingEventHandler(val kind: Int, val view: RatingStarsView) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val state = o as RatingState?
                val current = (view.clearButton as Lazy<*>).value as LinearLayout
                UiHelpers.setVisibilityOrHide(current, 2, state == RatingState.Inactive)
                // The edit animation (ClickRouter 17) left the row faded, slid out and without its star: shown, it is whole again.
                if (state == RatingState.Inactive) {
                    current.apply { alpha = 1f; translationX = 0f }
                    ((view.ratingsBinding as ResultBinding).header as InfoBinding).second.visibility = View.VISIBLE
                }
                UiHelpers.setVisibilityOrHide((view.ratingCounter as Lazy<*>).value as LinearLayout, 4, state == RatingState.Active)
            }
            1 -> (view.errorHandler as (Throwable) -> Any?).invoke(o as Throwable)
            2 -> view.showRatingLabel(view.rating, o as Boolean)
            3 -> view.showRatingLabel(R.string.rating_thanks, o as Boolean)
            4 -> if ((o as Either<*, *>).isSuccess) RatingEventHandler(0, view).invoke(RatingState.Inactive)
            else -> UiHelpers.setVisibilityOrHide((view.ratingsBinding as ResultBinding).progressFrame, 2, o as Boolean)
        }
    }
}
