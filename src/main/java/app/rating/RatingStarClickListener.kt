package app.rating

import android.view.View

/** A click on the star at [index] (0-based) fills the stars up to it and asks the view model to rate with index + 1. */
class RatingStarClickListener(val index: Int, val view: RatingStarsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.updateStars(index + 1)
        (view.presenter as RatedMediaViewModel).requests.onNext(index + 1)
    }
}
