/*
 * Performs a favourite-screen action on the given fragment, chosen by kind, and casts the argument
 * to what that kind expects. The actions are playing a video, setting up the toolbar, building
 * menu listeners, opening a playlist player or showing a snackbar.
 */
package app.favourites

import app.ui3.UiViewHelpers.makeErrorSnackbar
import com.qualarel.zumba.R
import app.playlists2.MenuItemClickListener as MenuItemClick
import app.support.UiUtils.Companion.showPlayerFragment
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.google.android.material.snackbar.Snackbar
import com.meldetor.shared.api.model.Video

class FavouriteVideosAction(
    private val fragment: FavouriteVideosFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Kind 0 takes an analytics action paired with a video and shows the player in the
                // fragment's child fragment manager.
                val (analyticAction, video) = p1 as Pair<String, Video>
                showPlayerFragment(fragment.childFragmentManager, video, analyticAction, null)
                Unit
            }

            1 -> {
                val builder = p1 as FragmentToolbarBuilder.Toolbar
                builder.withId { R.id.toolbar } // the toolbar that the screen's binding (FavouriteVideoBinder) finds
                builder.withTitleId { R.string.favorite_video_title }
                builder.withMenu { R.menu.menu_filter }
                builder.withMenuItemsId { listOf(R.id.menu_filter) }
                // A kind 2 instance of this class supplies the filter item's click listeners.
                builder.withMenuItemsClicks(FavouriteVideosAction(fragment, 2) as FragmentToolbarBuilder.Toolbar.() -> List<android.view.MenuItem.OnMenuItemClickListener>)
                Unit
            }

            2 -> listOf(MenuItemClick(fragment, 2))

            3 -> fragment.startActivity(VideoPlayerActivity.newPlaylistIntent(fragment.context, p1 as String))

            4 -> {
                // Kind 4 needs the fragment's coordinator layout to be set; a null one throws
                // here.
                val view = fragment.coordinatorLayout!!
                Snackbar.make(view, view.resources.getText(R.string.favorites_video_error), Snackbar.LENGTH_SHORT).show()
            }

            else -> makeErrorSnackbar(fragment.coordinatorLayout!!, p1 as Throwable).show()
        }
}
