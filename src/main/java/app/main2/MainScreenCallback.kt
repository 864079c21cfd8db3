/*
 * Routes single-value callbacks to a BaseNavigationActivity; the kind given at construction
 * decides how the value is cast and used. The kinds go home, present a Sprig survey, open a
 * playlist by id, toggle the offline overlay, or update the playlist progress banner. Any other
 * kind shows or hides the bottom navigation.
 */
package app.main2

import app.feed.FeedPageRequest as OpenPlaylistAction
import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.inject.SwitchLambda
import app.player.state.MiniPlayerView as PlaylistProgressBanner
import app.search2.NoneState
import app.search2.PlaylistState
import app.ui3.UiViewHelpers as UiHelpers
import com.userleap.Sprig
import overlay.OverlayAware

class MainScreenCallback(
    private val owner: BaseNavigationActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.goHome()
            1 -> Sprig.presentSurvey(owner)
            2 -> {
                val playlistId = value as Long
                owner.navController.addFragment(OpenPlaylistAction(1, playlistId))
            }
            3 -> {
                val flag = value as Boolean
                owner.isFirstLaunch = flag
                // A true flag always hides the overlay. Otherwise it shows unconditionally when
                // the playback bar is unsupported. When the bar is supported, it shows only if the
                // last visible OverlayAware fragment exists and does not suppress it.
                val showOverlay = if (!flag) {
                    if (owner.supportsPlaybackBar()) {
                        // Last visible fragment that can take part in the overlay decision
                        val top = owner.supportFragmentManager.fragments
                            .lastOrNull { it != null && it.isVisible && it is OverlayAware } as OverlayAware?
                        top != null && !top.suppressesOverlay()
                    } else {
                        true
                    }
                } else {
                    false
                }
                UiHelpers.setVisible(owner.wrapperBinding.offlineOverlay.root, 2, showOverlay)
                // While the overlay shows, the content wrapper blocks focus to its descendants and
                // the soft keyboard is hidden, so nothing behind the overlay keeps input.
                if (showOverlay) {
                    owner.wrapperBinding.wrapperContent.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    val view = owner.window?.decorView
                    if (view != null) {
                        val imm = owner.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                } else {
                    owner.wrapperBinding.wrapperContent.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                }
            }
            4 -> {
                handlePlaylistProgress(value as PlaylistState)
            }
            else -> owner.setBottomNavVisible(value as Boolean)
        }
    }

    private fun handlePlaylistProgress(state: PlaylistState) {
        val b = owner
        val container = b.wrapperBinding.wrapperSnackbarContainer
        // The banner is found by its tag, so this method adds at most one to the snackbar
        // container.
        var view = container.findViewWithTag<PlaylistProgressBanner>("ai_playlist_progress_banner")
        if (view != null) {
            view.setProgress(state)
        }
        // An existing banner is only updated, even for NoneState.NONE_INSTANCE. A new one is
        // created only when none exists and the state is not that instance.
        if (view != null || state == NoneState.NONE_INSTANCE) return

        val newView = PlaylistProgressBanner(b, state)
        newView.onCloseClickListener = SwitchLambda(16, b, state) as (PlaylistState) -> Unit
        // Opening from the banner reuses kind 2, so the banner must pass a Long playlist id.
        newView.onOpenPlaylistListener = MainScreenCallback(b, 2)
        newView.tag = "ai_playlist_progress_banner"
        container.addView(newView, ViewGroup.LayoutParams(-1, -2))
    }
}
