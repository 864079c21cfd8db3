/*
 * Runs a click action chosen by kind against captured[0], casting it to the type that kind
 * expects; captured[1] is read as the clicked View only by branches that use it. Actions include
 * opening the store listing, ending a cast session, changing player track selection and settings
 * popups, finishing screens, and pushing Unit or an item into a consumer. Every path returns null,
 * and a kind with no branch does nothing.
 */
package app.ui.clicks

import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import actions.EmptyAction
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.mediarouter.media.MediaRouter
import castloader.CastContextLoader
import app.category2.CategoryItem
import app.categoryerror.CategoryErrorAdapterItem
import app.video3.ChoreoChallengeCategoryItem
import com.qualarel.gameplay.view.score.ScoreActivity
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.settingstips.TipActivity
import com.qualarel.zumba.widget.HomeSectionHeader
import com.facebook.login.DeviceAuthDialog
import com.google.android.gms.common.internal.C_2
import app.dispatch5.MediaHolder
import app.home2.HomeActionItem
import app.leaderboard2.LeaderboardPagerFragment
import ixnenix.IxneNixFragment
import playercontrols.PlayerHolder
import playercontrols.PlayerSheet
import playercontrols.PlayerStateHolder
import playercontrols.SheetOption
import app.playlists2.PlaylistsFragment
import routes.RouteDialog

// Branches of ClickRouter that no caller builds (kinds created: 1,2,6,7,17,24,else), moved verbatim.
private fun ClickRouterUncalledBranches(kind: Int, vararg captured: Any?): Any? {
        // getOrNull gives null for an empty array, and every cast below then fails.
        val target = captured.getOrNull(0)
        // The lazy delegate defers reading and casting captured[1] until a branch uses view, so
        // other kinds may capture only the target.
        val view by lazy { captured[1] as View }
        when (kind) {
            0 -> {
                // Opens the store page in the Play Store app, falling back to the web page.
                val context: Context = target as ForceUpdateActivity
                val packageName = context.packageName
                try {
                    val uri = Uri.parse("market://details?id=$packageName")
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                    // The web fallback is not in a try, so if nothing handles it either,
                    // ActivityNotFoundException reaches the click caller.
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                }
            }
            // With no listener set, the click does nothing; otherwise the listener gets the
            // clicked view.
            3 -> { val header = target as HomeSectionHeader; header.actionClickListener?.onClick(view) }
            4 -> { val action = target as EmptyAction; action.cancel() }
            5 -> { val fragment = target as PlaylistsFragment; fragment.onCreatePlaylistClick() }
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
                // The session is ended only if one was found, and castContext.value is read and
                // null-checked again before ending it.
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
                // Runs whether or not a session existed. getInstance is called with the dialog's
                // context before the static call with 2, and the dialog is dismissed last.
                MediaRouter.getInstance(dialog.context)
                MediaRouter.l(2)
                dialog.dismiss()
            }
            9 -> { val dialog = target as DeviceAuthDialog; dialog.w() }
            10 -> { val sheet = target as PlayerSheet; PlayerSheet.onCopyLinkLayoutClicked(sheet) }
            11 -> {
                val sheet = (target as PlayerHolder).sheet
                val player = sheet.player
                // Without a player or command 29, the click changes nothing and the settings
                // window stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    val params = player.trackSelectionParameters()
                    // Clears overrides for track type 1 and enables that type, then stores a
                    // resource string as the sub-text of settings row 1.
                    player.applyTrackSelection(params.buildUpon().clearOverrides(1).enableTrackType(1).build())
                    val string = sheet.resources.getString(2131886432)
                    sheet.settingsAdapter.subTexts[1] = string
                    sheet.settingsWindow.dismiss()
                }
            }
            12 -> {
                val option = target as SheetOption
                val position = option.selectedIndex()
                val sheet = option.sheet
                val anchor = sheet.settingsButton
                // Row 0 opens the speed list and row 1 the audio track list, both in the popup
                // anchored to the settings button; any other row closes the popup.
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
                    // Uses the same guard as kind 11, but clears track type 3 overrides and
                    // applies ignoreUnforcedText, without changing a row label.
                    player.applyTrackSelection(params.buildUpon().clearOverrides(3).ignoreUnforcedText().build())
                    sheet.settingsWindow.dismiss()
                }
            }
            14 -> {
                val state = target as PlayerStateHolder
                // The hide timer resets on any click; only the two view IDs start an animator,
                // expand for the first and collapse for the second.
                state.resetHideTimer()
                if (view.id == 2131362226) {
                    state.expandAnimator.start()
                } else if (view.id == 2131362225) {
                    state.collapseAnimator.start()
                }
            }
            // The retry consumer receives the error held by the same item.
            15 -> { val errorItem = target as CategoryErrorAdapterItem; errorItem.onRetry.accept(errorItem.error) }
            16 -> { val activity = target as ChoreoChallengeIntroActivity; activity.finish() }
            18 -> {
                val fragment = target as IxneNixFragment
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, LookBackVideoActivity::class.java))
            }
            19 -> { val activity = target as LookBackVideoActivity; activity.finish() }
            20 -> { val scoreActivity = target as ScoreActivity; scoreActivity.presenter().closeClicks.accept(Unit) }
            21 -> { val fragment = target as LeaderboardPagerFragment; fragment.presenter.closeClicks.accept(Unit) }
            22 -> { val activity = target as TipActivity; activity.finish() }
            // clickAction must be a no-argument function, or the cast throws ClassCastException.
            23 -> { val holder = target as MediaHolder; (holder.clickAction as Function0<*>).invoke() }
            25 -> { val item = target as HomeActionItem; item.clicks.accept(Unit) }
            26 -> { val item = target as ChoreoChallengeCategoryItem; item.clicks.accept(Unit) }
            // Unlike kinds 25 and 26, which send Unit, this sends the item's own category.
            27 -> { val item = target as CategoryItem; item.selections.accept(item.category) }
        }
    return null
}

// ClickRouter kind 6 (the playlist details close button), built only by PlaylistFragmentAction 11, which nothing
// constructs (now PlaylistFragmentActionUncalled). Moved verbatim:
/*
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
*/
