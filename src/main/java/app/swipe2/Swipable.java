/*
 * Value type for a swipeable item that holds the resource ids of the swipe action's icon and
 * background. Equality requires both ids to match, the hash combines both, and toString lists
 * them.
 */
package app.swipe2;

import app.ui.layout.LayoutUtils;
import app.network.ViewUtils;

public final class Swipable extends ViewUtils {

    public final int swipeActionBackgroundResource;
    public final int swipeActionIconResource;

    public Swipable(int swipeActionIconResource, int swipeActionBackgroundResource) {
        this.swipeActionIconResource = swipeActionIconResource;
        this.swipeActionBackgroundResource = swipeActionBackgroundResource;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Swipable) {
            Swipable swipable = (Swipable) obj;
            if (this.swipeActionIconResource == swipable.swipeActionIconResource && this.swipeActionBackgroundResource == swipable.swipeActionBackgroundResource) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Combines the two ids in the 31-multiplier style: icon 1 and background 2 give
        // (1643659682 + 1) * 31 + 2, with int overflow wrapping around silently.
        return ((1643659682 + this.swipeActionIconResource) * 31) + this.swipeActionBackgroundResource;
    }

    public final String toString() {
        // The item action icon id in this text is a fixed literal rather than a field, so it is
        // the same for every instance.
        StringBuilder sb = new StringBuilder("Swipable(itemActionIconResource=2131231262, swipeActionIconResource=");
        sb.append(this.swipeActionIconResource);
        sb.append(", swipeActionBackgroundResource=");
        return LayoutUtils.appendLongAndString(this.swipeActionBackgroundResource, ")", sb);
    }
}
