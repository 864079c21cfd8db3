package app.lambdas

import com.qualarel.zumba.R
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder

/**
 * The video playlist details screen's toolbar blocks (PlaylistDetailsHandler 0): 24 the toolbar view
 * of fragment_video_playlist_details, 25 its menu, 26 the menu items that get click listeners (the one
 * "more options" item, matching the one listener PlaylistDetailsHandler 5 gives).
 */
class CommonLambdas(private val kind: Int) : (FragmentToolbarBuilder.Toolbar) -> Any {
    override fun invoke(toolbar: FragmentToolbarBuilder.Toolbar): Any = when (kind) {
        24 -> R.id.playlist_details_toolbar
        25 -> R.menu.menu_video_playlist_details
        26 -> listOf(R.id.more_options)
        else -> throw IllegalArgumentException("CommonLambdas kind $kind")
    }
}
