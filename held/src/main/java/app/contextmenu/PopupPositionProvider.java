/*
 * Places a popup at an anchor shifted by a packed offset. It splits each packed long into high x
 * and low y halves and solves each axis separately.
 */
package app.contextmenu;

import geometry.AnchorPosition;
import geometry.LayoutDirection;

import popup.PopupPositioner;

import positioning.PopupMath;

public final class PopupPositionProvider implements PopupPositioner {
    public final long offset;

    public PopupPositionProvider(long j) {
        this.offset = j;
    }

    @Override
    public final long calculatePosition(AnchorPosition anchorPosition, long j, LayoutDirection layoutDirection, long j2) {
        // The high and low 32-bit halves of j feed the x and y axes as the third argument to
        // placeOnAxis.
        int i = (int) (j >> 32);
        int i2 = (int) (j & 4294967295L);
        // The x axis passes true only for Ltr, while y always passes true; each result is masked
        // to 32 bits and recombined, so x=10, y=20 gives (10<<32)|20.
        return (((long) PopupMath.placeOnAxis(anchorPosition.x + ((int) (this.offset >> 32)), (int) (j2 >> 32), i, layoutDirection == LayoutDirection.Ltr)) << 32) | (PopupMath.placeOnAxis(((int) (this.offset & 4294967295L)) + anchorPosition.y, (int) (j2 & 4294967295L), i2, true) & 4294967295L);
    }
}
