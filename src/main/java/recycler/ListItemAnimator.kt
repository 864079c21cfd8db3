package recycler

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The list's item animator: the platform default, with a hook that runs for each added row just
 * before its add animation starts (TrackNameAnimator starts the new song's name animation there).
 */
open class ListItemAnimator : DefaultItemAnimator() {

    open fun preAnimateAdd(holder: RecyclerView.ViewHolder) {}

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        preAnimateAdd(holder)
        return super.animateAdd(holder)
    }
}
