/*
 * Holds an x and y pair, taken from a RecyclerView item's left and top edges or passed to the
 * constructor, and uses them as bounds and as a lookup key.
 */
package ui.accessibility;

import effects.MembershipEffect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ViewPosition {

    public int x;
    public int y;

    public ViewPosition() {
    }

    public int clampHorizontal(int i) {
        // Only values from 0 to x inclusive are forwarded together with y; the argument is
        // returned unchanged in every case.
        if (i >= 0 && i <= this.x) {
            MembershipEffect.setHorizontalOffset(i, this.y, i);
        }
        return i;
    }

    public int clampVertical(int i) {
        if (i >= 0 && i <= this.y) {
            MembershipEffect.setVerticalOffset(i, this.x, i);
        }
        return i;
    }

    /**
     * Maps fixed y values to flag values: 2 gives 10, 5 gives 11, 29 gives 12, 42 gives 16, 22
     * gives 1073741824, 23 gives 15, and any other y gives 0.
     */
    public int getMoveFlags() {
        int i = this.y;
        if (i != 2) {
            if (i != 5) {
                if (i != 29) {
                    if (i == 42) {
                        return 16;
                    }
                    if (i != 22) {
                        return i != 23 ? 0 : 15;
                    }
                    return 1073741824;
                }
                return 12;
            }
            return 11;
        }
        return 10;
    }

    public void capturePosition(ViewHolder holder) {
        View view = holder.itemView;
        this.x = view.getLeft();
        this.y = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public ViewPosition(int i, int i2) {
        this.x = i;
        this.y = i2;
    }
}
