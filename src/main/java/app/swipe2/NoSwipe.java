/*
 * Value type for an item that cannot be swiped. It holds only the icon resource id of its item
 * action; equality and the hash use that id alone, and toString prints it as
 * NoSwipe(itemActionIconResource=...).
 */
package app.swipe2;

import app.ui.layout.LayoutUtils;
import app.network.ViewUtils;

public final class NoSwipe extends ViewUtils {

    public final int itemActionIconResource;

    public NoSwipe(int itemActionIconResource) {
        this.itemActionIconResource = itemActionIconResource;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoSwipe) {
                NoSwipe noSwipe = (NoSwipe) obj;
                if (this.itemActionIconResource == noSwipe.itemActionIconResource) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The id itself serves as the hash, so two equal instances always hash the same.
     */
    public final int hashCode() {
        return this.itemActionIconResource;
    }

    public final String toString() {
        return LayoutUtils.appendLongAndString(this.itemActionIconResource, ")", new StringBuilder("NoSwipe(itemActionIconResource="));
    }
}
