package app.dragsort

import android.util.Log
import android.view.VelocityTracker
import app.feature.config.ItemTouchCallback
import recycler.ViewHolder

/**
 * Event handler bound to a [DragSortFragment]. [kind] 0 starts dragging the given view holder,
 * 1 finishes the screen and any other value reports the done action to the presenter.
 */
class DragActionHandler(
    val fragment: DragSortFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                // The cast throws if kind 0 receives anything other than a ViewHolder.
                val viewHolder = value as ViewHolder
                val helper = fragment.dragTouchHelper
                val callback = helper.callback
                val rv = helper.recyclerView
                val flags = callback.getMovementFlags(rv, viewHolder)
                val dir = rv.layoutDirection
                // The flags are converted using the list's layout direction before the drag bits
                // are checked.
                val absFlags = ItemTouchCallback.toRelativeFlags(flags, dir)
                // Drag directions are kept in bits 16-23 of the movement flags.
                val dragFlags = absFlags and 0xff0000
                if (dragFlags == 0) {
                    Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled")
                } else if (viewHolder.itemView.parent != helper.recyclerView) {
                    Log.e(
                        "ItemTouchHelper",
                        "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper."
                    )
                } else {
                    // Any tracker left from an earlier gesture is released before a fresh one is
                    // obtained, so velocity is never measured across two gestures.
                    helper.velocityTracker?.recycle()
                    helper.velocityTracker = VelocityTracker.obtain()
                    // Offsets restart at zero so the drag begins from the view's current position.
                    helper.dY = 0.0f
                    helper.dX = 0.0f
                    helper.select(viewHolder, 2)
                }
            }
            1 -> fragment.finish()
            else -> fragment.basePresenter.onDoneClicked()
        }
    }
}
