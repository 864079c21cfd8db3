/*
 * Lets the user drag playlist rows up or down to reorder them. Only ReorderPlaylistViewHolder rows
 * are accepted, and each move is passed to the ReorderAdapter. While a drag is active the row is
 * raised to an elevation read from resources and change animations are switched off, and clearView
 * restores both when the drag ends. Auto-scroll near the edges of the list runs at a fixed speed
 * instead of speeding up over time.
 */
package com.qualarel.zumba.view.playlist.details;

import android.content.Context;
import android.graphics.Canvas;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.qualarel.zumba.R;
import com.qualarel.zumba.dagger.modules.Dagger;
import com.qualarel.zumba.view.playlist.reorder.ReorderAdapter;
import com.qualarel.zumba.view.playlist.reorder.ReorderPlaylistViewHolder;

import javax.inject.Inject;

/**
 * Drag-and-drop callback for reordering playlist items
 */
public class PlaylistItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Pixels scrolled in each auto-scroll step; see interpolateOutOfBoundsScroll.
     */
    private static final int DRAG_AND_DROP_SPEED_FACTOR = 25;
    /**
     * Fraction of a row's size that the dragged row must travel over another row before onMove is
     * called.
     */
    private static final float DRAG_AND_DROP_VIEW_THRESHOLD = 0.4f;

    private final int dragElevation;

    @Inject
    public PlaylistItemTouchHelperCallback(@Dagger.ForActivity Context context) {
        this.dragElevation = context.getResources()
                .getDimensionPixelSize(R.dimen.drag_elevation);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 makes any other kind of row, such as the header, impossible to drag.
        if (recyclerView == null || !(viewHolder instanceof ReorderPlaylistViewHolder)) {
            return 0;
        }
        // The swipe flags are 0, so a swipe never starts and onSwiped can stay empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (recyclerView == null) return false;

        // Change animations are turned off during the move so that rows being rebound do not
        // cross-fade; clearView turns them back on.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        }

        if (!(source instanceof ReorderPlaylistViewHolder)
                || !(target instanceof ReorderPlaylistViewHolder)) {
            return false;
        }

        // The positions are read before the adapter reorders its data, so they describe the list
        // at the moment of the move.
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // The list's adapter must be a ReorderAdapter, or this cast throws ClassCastException.
        final ReorderAdapter adapter = (ReorderAdapter) recyclerView.getAdapter();
        adapter.onItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView == null) return;

        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(true);
        }
        // Removes the elevation that onChildDrawOver set once the row is released.
        ViewCompat.setElevation(viewHolder.itemView, 0.0F);
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // no-op
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // Elevation is set only while the user's finger is still down, so during the settle
        // animation the row keeps its current elevation until clearView.
        if (isCurrentlyActive) {
            ViewCompat.setElevation(viewHolder.itemView, dragElevation);
        }
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize,
                                            int viewSizeOutOfBounds, int totalSize,
                                            long msSinceStartScroll) {
        // The cast applies to the signum result before the multiplication, giving -1, 0 or 1; for
        // example, an overshoot of -40 scrolls -25 px and an overshoot of 15 scrolls 25 px,
        // whatever the elapsed time.
        return (int) Math.signum(viewSizeOutOfBounds) * DRAG_AND_DROP_SPEED_FACTOR;
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        return DRAG_AND_DROP_VIEW_THRESHOLD;
    }
}
