/*
 * Groups four corner extents for a shape, with ZERO_SIZE as a shared fixed extent of 0.
 */
package button;

import app.ui.indicator.CornerExtent;
import app.ui.indicator.FixedCornerExtent;

public final class ShapeAppearanceCorners {
    public static final FixedCornerExtent ZERO_SIZE = new FixedCornerExtent(0.0F);
    public final CornerExtent topLeft;
    public final CornerExtent bottomLeft;
    public final CornerExtent bottomRight;
    public final CornerExtent topRight;

    /**
     * Arguments come top-left, top-right, bottom-left, bottom-right, an order that differs from
     * the field declarations, so callers must follow the constructor's order.
     */
    public ShapeAppearanceCorners(CornerExtent topLeft, CornerExtent topRight, CornerExtent bottomLeft, CornerExtent bottomRight) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.topRight = topRight;
    }
}
