/*
 * Connects a star-rating widget to a RatedMediaViewModel. bind clears earlier subscriptions, sets
 * the title, subscribes to six view-model streams with one handler each, and wires clicks on the
 * stars and the clear button. Every view is reached through a lazy provider, so a view is resolved
 * only the first time it is used. updateStars redraws and pulses the stars for a rating, and
 * showRatingLabel hides the overlay or fades in a label.
 */
package app.rating

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.challenge.FunctionConsumer
import com.qualarel.zumba.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.stats.ResultBinding
import io.reactivex.rxjava3.internal.functions.Functions
import app.ui.clicks.ClickRouter
import app.ui3.UiViewHelpers as UiHelpers

import util.lazy.LazyFactory

class RatingStarsView {
    var rating = 0
    val mediaTitle: String
    val ratingsBinding: Any?
    val presenter: Any
    /**
     * One CompositeDisposable is created in the constructor and reused by every bind call, so all
     * subscriptions share it.
     */
    val disposables: Any

    /**
     * Holds a Lazy whose value starViewList casts to a List of ImageViews.
     */
    var starViews: Any? = null
    val ratingLabel: Any
    val clearButton: Any
    val ratingCounter: Any
    val overlayFrame: Any
    val errorHandler: Any

    constructor(
        presenter: RatedMediaViewModel,
        mediaTitle: String,
        rating: Int,
        ratingsBinding: ResultBinding,
        handleError: Function1<*, *>
    ) {
        this.presenter = presenter
        this.mediaTitle = mediaTitle
        this.rating = rating
        this.ratingsBinding = ratingsBinding
        this.errorHandler = handleError
        disposables = CompositeDisposable()
        // Each provider is wrapped lazily, so no view is built or looked up until its value is
        // first read.
        starViews = LazyFactory.create(RatingViewProvider(0, this))
        ratingCounter = LazyFactory.create(RatingViewProvider(1, this))
        clearButton = LazyFactory.create(RatingViewProvider(2, this))
        ratingLabel = LazyFactory.create(RatingViewProvider(3, this))
        overlayFrame = LazyFactory.create(RatingViewProvider(4, this))
    }

    /**
     * Throws ClassCastException if the lazy value is not a List.
     */
    fun starViewList(): List<*> = (starViews as Lazy<*>).value as List<*>

    fun bind(): CompositeDisposable {
        val disposables = this.disposables as CompositeDisposable
        // Clearing before subscribing means a repeated bind disposes the old subscriptions instead
        // of adding duplicates, and the composite stays usable, unlike dispose.
        disposables.clear()
        val binding = ratingsBinding as ResultBinding
        binding.title.setText(mediaTitle)
        val viewModel = presenter as RatedMediaViewModel

        // Functions.ON_ERROR_MISSING sends a stream error to RxJavaPlugins.onError, and completion
        // does nothing. The five subscriptions below follow the same pattern.
        val ratingsSubscription = viewModel.ratings.subscribe(
            FunctionConsumer(12, RatingEventHandler(4, this)),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )

        val ratingLabelsSubscription = viewModel.ratingLabels.subscribe(
            FunctionConsumer(13, RatingEventHandler(0, this)),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )

        val ratingCountSubscription = viewModel.ratingCount.subscribe(
            FunctionConsumer(14, RatingEventHandler(1, this)),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )

        val resultsSubscription = viewModel.results.subscribe(
            FunctionConsumer(15, RatingEventHandler(2, this)),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )

        val errorsSubscription = viewModel.errors.subscribe(
            FunctionConsumer(16, RatingEventHandler(3, this)),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )

        val updatesSubscription = viewModel.updates.subscribe(
            FunctionConsumer(17, RatingEventHandler(5, this)),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )

        // Adding all six lets the returned composite, or the next bind, end them together.
        disposables.addAll(ratingsSubscription, ratingLabelsSubscription, ratingCountSubscription, resultsSubscription, errorsSubscription, updatesSubscription)

        // Each listener gets the star's index, so a click can tell which star was tapped.
        starViewList().forEachIndexed { index, imageView ->
            (imageView as ImageView).setOnClickListener(RatingStarClickListener(index, this))
        }

        ((clearButton as Lazy<*>).value as LinearLayout).setOnClickListener(ClickRouter(this, 17))

        return disposables
    }

    /**
     * The star at index i is filled when i + 1 <= rating. With five stars and a rating of 3,
     * indices 0–2 fill and 3–4 stay empty, and a rating of 0 fills none.
     */
    fun updateStars(rating: Int) {
        starViewList().forEachIndexed { index, imageView ->
            (imageView as ImageView).setImageResource(
                if (index + 1 <= rating) R.drawable.rating_star_filled
                else R.drawable.rating_star_empty
            )
        }

        // Only filled stars get a pulse that scales from 1 to 1.3 and back to 1 on both axes.
        val animators = starViewList().mapIndexedNotNull { index, imageView ->
            val view = imageView as ImageView
            if (index + 1 <= rating) {
                ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f, 1f)
                )
            } else null
        }

        // The set's 300 ms duration and interpolator override those of each child. With a rating
        // of 0 the set has no children.
        AnimatorSet().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(*animators.toTypedArray())
        }.start()
    }

    fun showRatingLabel(labelRes: Int, visible: Boolean) {
        val frame = overlayFrame as Lazy<*>
        if (!visible) {
            (frame.value as FrameLayout).setVisibility(4)
            return
        }

        val label = ratingLabel as Lazy<*>
        (label.value as AppCompatTextView).apply {
            setText(labelRes)
            // The label starts transparent and tilted 10 degrees about its top-left corner, then
            // animates upright and opaque over 100 ms.
            rotation = 10f
            pivotX = 0f
            pivotY = 0f
            alpha = 0f
        }
        // The overlay is shown before the fade starts, so the animation is visible from its first
        // frame.
        UiHelpers.setVisibilityOrHide(frame.value as FrameLayout, 3, false)

        (label.value as AppCompatTextView).animate()
            .rotation(0f)
            .alpha(1f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(100)
            .start()
    }
}
