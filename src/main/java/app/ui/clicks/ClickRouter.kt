package app.ui.clicks

import app.analytics2.AnalyticsCategory
import app.analytics2.AnalyticsTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.Property
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.player.state.RatingsAnimationListener
import com.google.android.play.core.appupdate.AppUpdateManager
import app.stats.ResultBinding
import app.sollaro.SollaRoItem
import com.qualarel.zumba.view.navigation.NavigationActivity
import app.wrapper.ErrorFlow
import app.rating.RatingStarsView
import app.rating.RatedMediaViewModel
import api.error.KeyValue as AnalyticsParam
import trending.TrendingSongsPagerAdapter
import app.urgent.UrgentInfoDialogFragment
import com.qualarel.zumba.R

/**
 * One listener class serves many unrelated views. The kind picks the branch, and target must be
 * the type that branch casts to, or the click throws ClassCastException. Any kind outside 0 to 27
 * lands in the last branch and casts to SollaRoItem.
 */
class ClickRouter(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view is ignored; the result depends only on the kind and target fixed when the
     * router was built.
     */
    override fun onClick(view: View) {
        // Only 1, 2, 7, 17 and 24 have their own branches, so every other kind, 0 included, takes
        // the else branch and needs a SollaRoItem target.
        when (kind) {
            // dismissAllowingStateLoss dismisses even after the host has saved its state, so a
            // late click does not throw.
            1 -> { val fragment = target as UrgentInfoDialogFragment; fragment.dismissAllowingStateLoss() }
            2 -> {
                // Completes a downloaded in-app update.
                val activity = target as NavigationActivity
                (activity.presenter.appUpdatePresenter.interactor.appUpdateManager as AppUpdateManager).completeUpdate()
            }
            // item!! throws NullPointerException while the adapter has no item; the emitted Any()
            // carries no data and only signals the click.
            7 -> { val adapter = target as TrendingSongsPagerAdapter; adapter.item!!.trendingSeeAllClicked.onNext(Any()) }
            17 -> {
                // Slides the stars back in and swaps the current rating for the editor.
                val rating = target as RatingStarsView
                // The presenter must be a RatedMediaViewModel, because the tracker comes from its
                // analytics.
                val tracker = (rating.presenter as RatedMediaViewModel).analytics
                AnalyticsTracker.track(tracker, AnalyticsCategory.RATINGS, "edit_rating_clicked", emptyArray<AnalyticsParam>())
                val container: View = (rating.ratingsBinding as ResultBinding).root
                val dimensionPixelSize = container.resources.getDimensionPixelSize(R.dimen.click_router_dimen)
                // The offset is one star's step, the sum of two dimensions: with 8 px and 24 px it
                // is 32 px.
                val offset = container.resources.getDimensionPixelSize(R.dimen.offset) + dimensionPixelSize
                // Each star is moved left by its index times the offset, so with 32 px the star at
                // index 2 starts at -64 px and all stars start stacked over the first one.
                rating.starViewList().forEachIndexed { index, star ->
                    (star as View).translationX = (-index).toFloat() * offset
                }
                // Each star animates back to translationX 0 at full opacity, which fans the stack
                // out into the row.
                val starAnimators = rating.starViewList().map { star ->
                    ObjectAnimator.ofPropertyValuesHolder(
                        star,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f),
                    )
                }
                val property: Property<View, Float> = View.ALPHA
                val fadeIn = ObjectAnimator.ofPropertyValuesHolder(
                    (rating.ratingCounter as Lazy<*>).value,
                    PropertyValuesHolder.ofFloat(property, 1.0f),
                )
                // The clear button slides right by the star count times the offset, so 5 stars at
                // 32 px give 160 px, and it fades out at the same time.
                val slideOut = ObjectAnimator.ofPropertyValuesHolder(
                    (rating.clearButton as Lazy<*>).value,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, rating.starViewList().size.toFloat() * offset),
                    PropertyValuesHolder.ofFloat(property, 0.0f),
                )
                // The duration set on the AnimatorSet applies to every child animator, so they all
                // run for 500 ms.
                val set = AnimatorSet().setDuration(500L)
                set.playTogether(slideOut, fadeIn, *starAnimators.toTypedArray())
                // The overshoot interpolator carries the stars past their resting place before
                // they settle back.
                set.interpolator = OvershootInterpolator()
                set.addListener(RatingsAnimationListener(rating, 1))
                set.start()
            }
            24 -> {
                // Hides the keyboard before retrying.
                val errorFlow = target as ErrorFlow
                // If there is no activity, the keyboard step is skipped, but the home click action
                // below still runs.
                val activity = errorFlow.activity as FragmentActivity?
                if (activity != null) {
                    val decorView = activity.window?.decorView
                    if (decorView != null) {
                        // The window token comes from the decor view, so the keyboard is hidden
                        // for the whole window, whichever view has focus.
                        val systemService = activity.getSystemService("input_method")
                        (systemService as InputMethodManager).hideSoftInputFromWindow(decorView.windowToken, 0)
                    }
                }
                (errorFlow.onHomeClickAction as Function0<*>).invoke()
            }
            else -> { val item = target as SollaRoItem; item.sollaRoSelected.onNext(item.sollaRo) }
        }
    }
}
