package app.dragsort

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qualarel.zumba.R
import kotlin.math.sign

/**
 * Drag-and-drop of the rows of a [DragSortFragment]: [DraggableItem] rows move up and down; each
 * move reorders the adapter's list and hands the new order to the adapter's presenter, which
 * saves it when done is clicked. (The same rules as the legacy reorder screen's callback.)
 */
class DragSortCallback(private val fragment: DragSortFragment) : ItemTouchHelper.Callback() {

    private val dragElevation = fragment.resources.getDimensionPixelSize(R.dimen.drag_elevation).toFloat()

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is DraggableItem) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) else 0

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        if (source !is DraggableItem || target !is DraggableItem) return false
        val from = source.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        val adapter = fragment.adapter
        val items = adapter.currentList.toMutableList()
        items.add(to, items.removeAt(from))
        adapter.submitList(items)
        adapter.dragResultCallback.submitOrder(items)
        return true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = true
        // Resets the elevation raised while the row was held.
        ViewCompat.setElevation(viewHolder.itemView, 0f)
        super.clearView(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Rows are not swiped here.
    }

    override fun onChildDrawOver(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean,
    ) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (isCurrentlyActive && viewHolder != null) ViewCompat.setElevation(viewHolder.itemView, dragElevation)
    }

    /** A fixed step of 25 px while the dragged row is past an edge. */
    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long,
    ): Int = viewSizeOutOfBounds.sign * 25

    /** The dragged row must cross 0.4 of the other row to take its place. */
    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.4f
}
