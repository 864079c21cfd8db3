/*
 * Configures the intro toolbar, whose builder must be a FragmentToolbarBuilder.Toolbar. Mode 0
 * sets the toolbar ID and gets its home listener from a mode 1 instance; mode 1 returns the
 * listener that closes the activity.
 */
package app.playlist8

import android.view.View
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder

class PlaylistConfigurer(
    val fragment: BrowsePlaylistFragment,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(builder: Any?): Any {
        val poseBuilder = builder as FragmentToolbarBuilder.Toolbar
        return when (mode) {
            0 -> {
                poseBuilder.resId = com.qualarel.zumba.R.id.toolbar
                val getClickListener = PlaylistConfigurer(fragment, 1)
                poseBuilder.homeListener = getClickListener.invoke(poseBuilder) as View.OnClickListener
                Unit
            }
            else -> PlaylistClickListener(fragment, 1)
        }
    }
}
