package app.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the first row of a list clear of a toolbar drawn over the list: the first row is pushed
 * down by [offset] pixels, or by the toolbar's laid-out height when that is larger.
 */
class ToolbarOffsetDecoration(
    private val toolbar: View,
    private val offset: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = maxOf(offset, toolbar.height)
        }
    }
}
