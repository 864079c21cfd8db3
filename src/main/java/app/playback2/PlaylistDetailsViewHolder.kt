/*
 * Supplies ViewAnchorBehavior with the views of a playlist details header: the title is the
 * anchor, and the subtitle is returned as both the primary and the secondary view. Both views are
 * looked up once at construction, and the parent argument is never used.
 */
package app.playback2

import android.view.View
import app.playlist3.ViewAnchorBehavior
import com.qualarel.zumba.R

class PlaylistDetailsViewHolder(view: View) : ViewAnchorBehavior(view) {
    private val playlistDetailsTitle = view.findViewById<View>(R.id.playlistDetailsTitle)!!
    private val playlistDetailsSubtitle = view.findViewById<View>(R.id.playlistDetailsSubtitle)!!

    override fun findAnchor(parent: View): View {
        return playlistDetailsTitle
    }

    override fun getPrimaryViews(parent: View): List<View> {
        return listOf(playlistDetailsSubtitle)
    }

    override fun getSecondaryViews(parent: View): List<View> {
        return listOf(playlistDetailsSubtitle)
    }
}
