package app.ui.clicks

import actions.EmptyAction
import analytics.AnalyticsCategory
import app.analytics2.AnalyticsTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.Property
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.media.MediaRouter
import app.player.state.RatingsAnimationListener
import appupdate.InAppUpdateManager
import appupdate.UpdateRunnable
import appupdate.UpdateService
import bindings.RatingBinding
import castloader.CastContextLoader
import app.category2.CategoryItem
import app.categoryerror.CategoryErrorAdapterItem
import app.video3.ChoreoChallengeCategoryItem
import app.sollaro.SollaRoItem
import com.qualarel.gameplay.view.score.ScoreActivity
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.settingstips.TipActivity
import com.qualarel.zumba.widget.HomeSectionHeader
import com.facebook.login.DeviceAuthDialog
import com.google.android.gms.common.internal.C_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import app.wrapper.ErrorFlow
import app.dispatch5.MediaHolder
import app.home2.HomeActionItem
import inappupdate.InAppUpdateController
import app.leaderboard2.LeaderboardPagerFragment
import ixnenix.IxneNixFragment
import playcore.PlayCoreLogger
import playercontrols.PlayerHolder
import playercontrols.PlayerSheet
import playercontrols.PlayerStateHolder
import playercontrols.SheetOption
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.playlists2.PlaylistsFragment
import app.rating.RatingStarsView
import ratings.RatingsDependencies
import routes.RouteDialog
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
            0 -> {
                // Opens the store page in the Play Store app, falling back to the web page.
                val context: Context = target as ForceUpdateActivity
                val packageName = context.packageName
                try {
                    // The market scheme throws ActivityNotFoundException when no installed app
                    // handles it, which sends the click to the https store page for the same
                    // package.
                    val uri = Uri.parse("market://details?id=$packageName")
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                }
            }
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
            // The original clicked view is forwarded. With no listener set, the click is ignored.
            3 -> { val header = target as HomeSectionHeader; header.actionClickListener?.onClick(view) }
            4 -> { val action = target as EmptyAction; action.cancel() }
            5 -> { val fragment = target as PlaylistsFragment; fragment.onCreatePlaylistClick() }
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
            8 -> {
                // Ends the current cast session, if any, and unselects the route.
                val dialog = target as RouteDialog
                val context = dialog.context
                val castContext = CastContextLoader(context, 3).castContext
                var session: Any? = null
                val current = castContext.value
                if (current != null) {
                    C_2.e()
                    val sessionManager = current.sessionManager
                    if (sessionManager != null) {
                        session = sessionManager.currentSession()
                    }
                }
                // The cast context is read again before ending. If its value has turned null by
                // then, the session is left running, but the route is still reset and the dialog
                // still dismissed.
                if (session != null) {
                    val again = castContext.value
                    if (again != null) {
                        C_2.e()
                        val sessionManager = again.sessionManager
                        if (sessionManager != null) {
                            sessionManager.endCurrentSession(true)
                        }
                    }
                }
                MediaRouter.getInstance(dialog.context)
                MediaRouter.l(2)
                dialog.dismiss()
            }
            9 -> { val dialog = target as DeviceAuthDialog; dialog.w() }
            10 -> { val sheet = target as PlayerSheet; PlayerSheet.onCopyLinkLayoutClicked(sheet) }
            11 -> {
                val sheet = (target as PlayerHolder).sheet
                val player = sheet.player
                // Without a player or with the command unavailable, nothing changes and the
                // settings window stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    val params = player.trackSelectionParameters()
                    player.applyTrackSelection(params.buildUpon().clearOverrides(1).enableTrackType(1).build())
                    val string = sheet.resources.getString(2131886432)
                    // Row 1 of the settings list is the row that opens audioTrackAdapter in kind
                    // 12, so its subtitle is updated to match the new selection.
                    sheet.settingsAdapter.subTexts[1] = string
                    sheet.settingsWindow.dismiss()
                }
            }
            12 -> {
                val option = target as SheetOption
                val position = option.selectedIndex()
                val sheet = option.sheet
                val anchor = sheet.settingsButton
                // Position 0 opens the speed list and 1 the audio track list. Any other position
                // only closes the window.
                if (position == 0) {
                    sheet.showSettingsWindow(sheet.speedAdapter, anchor)
                } else if (position == 1) {
                    sheet.showSettingsWindow(sheet.audioTrackAdapter, anchor)
                } else {
                    sheet.settingsWindow.dismiss()
                }
            }
            13 -> {
                val sheet = (target as PlayerHolder).sheet
                val player = sheet.player
                if (player != null && player.isCommandAvailable(29)) {
                    val params = player.trackSelectionParameters()
                    player.applyTrackSelection(params.buildUpon().clearOverrides(3).ignoreUnforcedText().build())
                    sheet.settingsWindow.dismiss()
                }
            }
            14 -> {
                val state = target as PlayerStateHolder
                // The hide timer is reset on every click, even when the view id matches neither
                // button.
                state.resetHideTimer()
                if (view.id == 2131362226) {
                    state.expandAnimator.start()
                } else if (view.id == 2131362225) {
                    state.collapseAnimator.start()
                }
            }
            15 -> { val errorItem = target as CategoryErrorAdapterItem; errorItem.onRetry.accept(errorItem.error) }
            16 -> { val activity = target as ChoreoChallengeIntroActivity; activity.finish() }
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
            18 -> {
                val fragment = target as IxneNixFragment
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, LookBackVideoActivity::class.java))
            }
            19 -> { val activity = target as LookBackVideoActivity; activity.finish() }
            20 -> { val scoreActivity = target as ScoreActivity; scoreActivity.presenter().closeClicks.accept(Unit) }
            21 -> { val fragment = target as LeaderboardPagerFragment; fragment.presenter.closeClicks.accept(Unit) }
            22 -> { val activity = target as TipActivity; activity.finish() }
            23 -> { val holder = target as MediaHolder; (holder.clickAction as Function0<*>).invoke() }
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
            25 -> { val item = target as HomeActionItem; item.clicks.accept(Unit) }
            26 -> { val item = target as ChoreoChallengeCategoryItem; item.clicks.accept(Unit) }
            // The item's own category is emitted, so the receiver knows which one was picked.
            27 -> { val item = target as CategoryItem; item.selections.accept(item.category) }
            else -> { val item = target as SollaRoItem; item.clicks.accept(item.sollaRo) }
        }
    }
}
