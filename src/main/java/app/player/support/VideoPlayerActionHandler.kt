/*
 * Dispatches the video player's callbacks to actions on VideoPlayerActivity. Each instance holds
 * one index, and invoke casts its untyped value to the type that index expects, so a value of the
 * wrong type throws a ClassCastException. The actions close the screen, set tab state, report
 * errors, change picture-in-picture settings, and show sheets through the activity's fragment
 * manager. Navigation to categories, videos and links goes through the activity's navController or
 * link opener, followed by ScreenActions.afterNavigation with a PlayerActivityAction whose index
 * differs per route. Playlist and PDF screens are not started here; two NavigationHelper callbacks
 * are handed to setPipCallbacks instead.
 */
package app.player.support

import android.app.PictureInPictureParams
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.fragment.app.Fragment
import com.qualarel.zumba.utils.ChromeTab as LinkOpener
import com.qualarel.zumba.view.categories.CategoryParams
import categorynav.CategoryDestination
import app.video.bottomsheet.RelatedSongBottomSheet as ChoreoNotesFragment
import notes.ChoreoNotes as ChoreoNotesFormatter
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.meldetor.shared.api.model.ToggleVideoType
import com.meldetor.shared.api.model.Video
import device.DeviceUtils
import com.qualarel.zumba.utils.ErrorHandler as ErrorDialogs
import androidx.media3.common.VideoSize
import pip.PipActionsController
import screen.ScreenActions
import sheets.VideoDescriptionSheet
import tabs.TabScrollAction
import videonav.VideoDestination
import app.main.NavigationState

class VideoPlayerActionHandler(
    val activity: VideoPlayerActivity,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> activity.finish()
            1 -> {
                // A null or non-Boolean value throws here; the one flag enables or disables both
                // tabs together.
                val enabled = value as Boolean
                activity.binding.tabOne.isEnabled = enabled
                activity.binding.tabTwo.isEnabled = enabled
            }
            2 -> {
                val toggleVideoType = value as ToggleVideoType
                val button = activity.getToggleButton(toggleVideoType)
                val oppositeButton = activity.getToggleButton(toggleVideoType.oppositeVideoType())
                val binding = activity.binding
                // The scroll is posted to the root view so it runs later on the UI thread, not
                // inside this call. The chosen toggle is checked and its opposite unchecked, which
                // keeps one of the pair selected.
                binding.root.post(TabScrollAction(4, binding, button))
                button.isChecked = true
                oppositeButton.isChecked = false
            }
            // Indices 3 and 4 ignore the value and push a fixed toggle type to the presenter's
            // errorRelay.
            3 -> activity.presenter.errorRelay.onNext(ToggleVideoType.LIVE_CLASS)
            4 -> activity.presenter.errorRelay.onNext(ToggleVideoType.ONE_ON_ONE)
            5 -> activity.binding.list.scrollToPosition(0)
            6 -> ErrorDialogs.showError(activity, value as Throwable?)
            7 -> addToPlaylist(value as Video)
            8 -> {
                val pipHelper = activity.pipHelper
                // Indices 8 and 9 each set one of the two PiP permission flags and then recompute
                // the combined state, so a change to either flag takes effect at once.
                pipHelper.playerAllowsPip = value as Boolean
                updatePipEnabled(pipHelper)
            }
            9 -> {
                val pipHelper = activity.pipHelper
                pipHelper.screenAllowsPip = value as Boolean
                updatePipEnabled(pipHelper)
            }
            // Indices 10 and 15 both open a category; they differ only in the destination type and
            // the follow-up action index (2 versus 3).
            10 -> selectCategory(value as CategoryParams, 2, 2)
            11 -> playerResized(value as VideoSize)
            12 -> {
                // Fullscreen is forced only in landscape; in portrait this index does nothing.
                if (DeviceUtils.isLandscape(activity)) {
                    activity.playerController.setFullscreen(true)
                }
            }
            13 -> {
                // The pair is read as (text, video): first becomes the String argument and second
                // the Video, and either may be null.
                val pair = value as Pair<*, *>
                VideoDescriptionSheet.show(
                    activity.supportFragmentManager,
                    pair.second as Video?,
                    pair.first as String?,
                    activity.choreoNotesSource,
                )
            }
            14 -> showChoreoNotes(value as Video)
            15 -> selectCategory(value as CategoryParams, 3, 3)
            16 -> {
                val link = value as String
                LinkOpener.openChromeTabOrWebview(activity, link, null)
                // Opening a link is followed by the same post-navigation hook as the other routes,
                // here with action index 1.
                ScreenActions.afterNavigation(activity, PlayerActivityAction(activity, 1))
            }
            17 -> openPdf(value as String)
            else -> {
                // Any index above 17 treats the value as a video id, opens it through
                // VideoDestination, and then runs action index 4.
                activity.navController.execute(VideoDestination(value as Long, 1))
                ScreenActions.afterNavigation(activity, PlayerActivityAction(activity, 4))
            }
        }
    }

    /** The player's navigation requests: a screen joins the shared navigation queue, a video opens its own player. */
    private fun NavigationState.execute(destination: CategoryDestination) = addFragment(destination)

    private fun NavigationState.execute(destination: VideoDestination) = activity.startActivity(destination.intent(activity))

    // PiP is enabled when supported and at least one of the two conditions allows it
    private fun updatePipEnabled(pipHelper: PictureInPictureHelper) {
        val enabled = pipHelper.isPipSupported() && (pipHelper.screenAllowsPip || pipHelper.playerAllowsPip)
        // For example, with PiP supported, screenAllowsPip false and playerAllowsPip true, the
        // result is enabled. If isPipSupported is false, PiP is off whatever the flags say. The
        // result is stored on the helper and also passed to the listener, which is cast to
        // PipActionsController.
        pipHelper.pipEnabled = enabled
        (pipHelper.pipListener as PipActionsController).setPipEnabled(enabled)
    }

    /**
     * Keeps the PiP window's shape matched to the video; a 1920x1080 size gives a Rational of
     * 1920/1080. The SDK check guards the API 26 builder, and nothing happens when PiP is
     * unsupported.
     */
    private fun playerResized(size: VideoSize) {
        val pipHelper = activity.pipHelper
        val width = size.width
        if (pipHelper.isPipSupported() && Build.VERSION.SDK_INT >= 26) {
            val params = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(width, size.height))
                .build()
            try {
                (pipHelper.activity as VideoPlayerActivity).setPictureInPictureParams(params)
            } catch (e: IllegalArgumentException) {
                // The platform refuses sizes it cannot show as PiP; the previous params stay.
            }
        }
    }

    /**
     * Shared by the two category routes: the navigation request runs first, then afterNavigation
     * runs with the given action index.
     */
    private fun selectCategory(params: CategoryParams, destinationType: Int, actionType: Int) {
        activity.navController.execute(CategoryDestination(params, destinationType))
        ScreenActions.afterNavigation(activity, PlayerActivityAction(activity, actionType))
    }

    /**
     * Adds the choreo notes fragment with no container view under ChoreoNotesFragment.TAG. Because
     * commitNow is used, the fragment is added before this method returns. Its arguments carry the
     * video and the notes text formatted from the activity's choreoNotesSource.
     */
    private fun showChoreoNotes(video: Video) {
        val fragmentManager = activity.supportFragmentManager
        val choreoNotesSource = activity.choreoNotesSource
        val transaction = fragmentManager.beginTransaction()
        val fragment: Fragment = ChoreoNotesFragment()
        val arguments = Bundle()
        arguments.putParcelable("extra_video", video)
        arguments.putString("extra_choreo_notes", ChoreoNotesFormatter.format(choreoNotesSource, video))
        fragment.arguments = arguments
        transaction.add(fragment, ChoreoNotesFragment.TAG)
        transaction.commitNow()
    }

    /**
     * Builds the AddVideoToPlaylistActivity intent with the video but does not start it here. It
     * passes two NavigationHelper callbacks over the same intent, with indices 2 and 3, to
     * setPipCallbacks.
     */
    private fun addToPlaylist(video: Video) {
        val intent = Intent(activity, AddVideoToPlaylistActivity::class.java)
            .putExtra("extra_video", video)

        activity.setPipCallbacks(
            NavigationHelper(activity, intent, 2),
            NavigationHelper(activity, intent, 3),
        )
    }

    /**
     * The same link serves as both the PDF URL and its name. Helper indices 0 and 1 pair with this
     * intent in the way 2 and 3 do for playlists.
     */
    private fun openPdf(link: String) {
        val intent = Intent(activity, PdfViewerActivity::class.java)
            .putExtra("extra_url", link)
            .putExtra("extra_name", link)
        activity.setPipCallbacks(
            NavigationHelper(activity, intent, 0),
            NavigationHelper(activity, intent, 1),
        )
    }
}
