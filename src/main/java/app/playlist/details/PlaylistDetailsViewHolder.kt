/*
 * Finds the header's title, subtitle, button and footer views once, at construction, and gives
 * them to ViewAnchorBehavior. The title is the anchor, and each of the other views is returned in
 * its own single-item list.
 */
package app.playlist.details

import android.view.View
import app.playlist3.ViewAnchorBehavior
import com.qualarel.zumba.R

class PlaylistDetailsViewHolder(view: View) : ViewAnchorBehavior(view) {
    /**
     * The !! makes construction throw if the inflated view lacks any of these ids.
     */
    val titleView = view.findViewById<View>(R.id.playlist_title)!!
    val subtitleView = view.findViewById<View>(R.id.playlist_subtitle)!!
    val actionsView = view.findViewById<View>(R.id.playlist_buttons)!!
    val footerView = view.findViewById<View>(R.id.playlist_footer)!!

    override fun findAnchor(parent: View): View = titleView

    override fun getPrimaryViews(parent: View) = listOf(subtitleView)

    override fun getChildViews(parent: View) = listOf(footerView)

    override fun getSecondaryViews(parent: View) = listOf(actionsView)
}
