package app.ui.clicks

import analytics.AnalyticsCategory
import app.analytics2.AnalyticsTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.Log
import android.util.Property
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.player.state.RatingsAnimationListener
import appupdate.InAppUpdateManager
import appupdate.UpdateRunnable
import appupdate.UpdateService
import bindings.RatingBinding
import app.sollaro.SollaRoItem
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import app.wrapper.ErrorFlow
import inappupdate.InAppUpdateController
import playcore.PlayCoreLogger
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.rating.RatingStarsView
import ratings.RatingsDependencies
import tracking.AnalyticsParam
import trending.TrendingSongsPagerAdapter
import app.urgent.UrgentInfoDialogFragment

/**
 * One listener class serves many unrelated views. The kind picks the branch, and target must be
 * the type that branch casts to, or the click throws ClassCastException. Any kind outside 0 to 27
 * lands in the last branch and casts to SollaRoItem.
 */
class ClickRouter(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> { val fragment = target as UrgentInfoDialogFragment; fragment.dismissAllowingStateLoss() }
            2 -> {
                // Completes a downloaded in-app update.
                val activity = target as NavigationActivity
                val manager = (activity.viewModel().updateState.controller as InAppUpdateController).updateManager as InAppUpdateManager
                val packageName = manager.context.packageName
                val service = manager.service
                val connector = service.connector
                // Without a connector nothing is posted, and the result is a task already failed
                // with InstallException(-9). The log is written only when the PlayCore tag is
                // loggable at level 6, Log.ERROR.
                if (connector == null) {
                    val args = arrayOf<Any>(-9)
                    val logger = UpdateService.logger
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args))
                    }
                    Tasks.forException<Void>(InstallException(-9))
                } else {
                    val args = arrayOf<Any>(packageName)
                    UpdateService.logger.log("completeUpdate(%s)", args)
                    val source = TaskCompletionSource<Void>()
                    // The completion step is wrapped in a second runnable and posted to the
                    // connector's handler, so it runs on that handler's thread rather than in the
                    // click. Both runnables share one TaskCompletionSource.
                    val completion = UpdateRunnable(service, source, source, packageName, 1)
                    val dispatch = UpdateRunnable(connector, source, source, completion, 2)
                    connector.handler().post(dispatch)
                    source.task
                }
            }
            6 -> {
                val fragment = target as PlaylistDetailsFragment
                // When feedback is due, the dialog is shown instead, so the screen closes only
                // when no feedback is wanted.
                if (fragment.playlistFeedbackManager.shouldAskForFeedback()) {
                    fragment.showFeedbackDialog()
                } else {
                    fragment.closeScreen()
                }
            }
            // A new Any() is sent on every click, so the event carries no payload.
            7 -> { val adapter = target as TrendingSongsPagerAdapter; adapter.item.clicks.accept(Any()) }
            17 -> {
                // Slides the stars back in and swaps the current rating for the editor.
                val rating = target as RatingStarsView
                val tracker = (rating.dependencies as RatingsDependencies).analyticsTracker
                AnalyticsTracker.track(tracker, AnalyticsCategory.RATINGS, "edit_rating_clicked", emptyArray<AnalyticsParam>())
                val container: View = (rating.binding as RatingBinding).container
                val dimensionPixelSize = container.resources.getDimensionPixelSize(2131165950)
                // The offset is the sum of the two dimensions, so each star is placed on top of
                // the first one. With 40 and 8 the offset is 48, and the star at index 2 starts at
                // -96 and slides to 0.
                val offset = container.resources.getDimensionPixelSize(2131165949) + dimensionPixelSize
                rating.stars().forEachIndexed { index, star ->
                    star.translationX = (-index).toFloat() * offset
                }
                // Each star ends at translation 0 and alpha 1. Its starting alpha is not set here.
                val starAnimators = rating.stars().map { star ->
                    ObjectAnimator.ofPropertyValuesHolder(
                        star,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f),
                    )
                }
                val property: Property<View, Float> = View.ALPHA
                val fadeIn = ObjectAnimator.ofPropertyValuesHolder(
                    rating.editRatingLayout.value,
                    PropertyValuesHolder.ofFloat(property, 1.0f),
                )
                val slideOut = ObjectAnimator.ofPropertyValuesHolder(
                    rating.currentRatingLayout.value,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, rating.stars().size.toFloat() * offset),
                    PropertyValuesHolder.ofFloat(property, 0.0f),
                )
                // The duration set on the AnimatorSet applies to every child. The overshoot makes
                // stars pass their rest position before settling.
                val set = AnimatorSet().setDuration(500L)
                set.playTogether(slideOut, fadeIn, *starAnimators.toTypedArray())
                set.interpolator = OvershootInterpolator()
                set.addListener(RatingsAnimationListener(rating, 1))
                set.start()
            }
            24 -> {
                // Hides the keyboard before retrying.
                val errorFlow = target as ErrorFlow
                // With no host activity or no window, hiding the keyboard is skipped, but the
                // retry below still runs.
                val activity = errorFlow.activity as FragmentActivity?
                if (activity != null) {
                    val decorView = activity.window?.decorView
                    if (decorView != null) {
                        val systemService = activity.getSystemService("input_method")
                        (systemService as InputMethodManager).hideSoftInputFromWindow(decorView.windowToken, 0)
                    }
                }
                (errorFlow.onHomeClickAction as Function0<*>).invoke()
            }
            else -> { val item = target as SollaRoItem; item.clicks.accept(item.sollaRo) }
        }
    }
}
