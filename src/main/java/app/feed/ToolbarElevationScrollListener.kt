package app.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Raises the toolbar to the given elevation (pixels) while the list is scrolled away from its top,
 * and lowers it again once the list is back at the top.
 */
class ToolbarElevationScrollListener(
    private val toolbar: View,
    private val elevation: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        toolbar.elevation = if (recyclerView.canScrollVertically(-1)) elevation.toFloat() else 0f
    }
}
