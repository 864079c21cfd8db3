package app.dragsort

import android.util.Log
import android.view.VelocityTracker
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
                // ItemTouchHelper.startDrag logs and ignores a holder that cannot be dragged or
                // is not a child of the helper's list.
                fragment.dragTouchHelper.startDrag(viewHolder)
            }
            1 -> fragment.finish()
            else -> fragment.basePresenter.onDoneClicked()
        }
    }
}
