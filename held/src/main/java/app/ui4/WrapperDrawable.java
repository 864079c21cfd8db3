/*
 * A Drawable that draws for a target object chosen by kind. Kind 0 delegates drawing to a
 * Renderable, and other kinds draw the layers of an ActionBarContainer. Outline requests reach the
 * container only for kind 1.
 */
package app.ui4;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class WrapperDrawable extends Drawable {

    public final int kind;

    public final Object target;

    public WrapperDrawable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Alpha and color filter changes are ignored.
    private final void applyAlpha(int i) {
    }

    private final void applyContainerAlpha(int i) {
    }

    private final void applyColorFilter(ColorFilter colorFilter) {
    }

    private final void applyContainerColorFilter(ColorFilter colorFilter) {
    }

    public final void draw(Canvas canvas) {
        // The target is cast on each call, so a target of the wrong type for its kind fails here
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                ((Renderable) this.target).draw(canvas);
                return;
            default:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // With i set, only f is drawn, if present. Otherwise d is drawn if present, then e
                // on top when e is present and v is true. For example, with i false, d and e
                // present and v false, only d is drawn.
                if (actionBarContainer.i) {
                    Drawable drawable2 = actionBarContainer.f;
                    if (drawable2 != null) {
                        drawable2.draw(canvas);
                        return;
                    }
                    return;
                }
                Drawable drawable3 = actionBarContainer.d;
                if (drawable3 != null) {
                    drawable3.draw(canvas);
                }
                Drawable drawable4 = actionBarContainer.e;
                if (drawable4 != null && actionBarContainer.v) {
                    drawable4.draw(canvas);
                    return;
                }
                return;
        }
    }

    /**
     * Returns 0, the value of PixelFormat.UNKNOWN, for every kind.
     */
    public final int getOpacity() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    public void getOutline(Outline outline) {
        // Kind 1 copies d's outline when i is clear and f's when i is set, leaving the outline
        // unchanged if that drawable is null. Any other kind, including 0, uses Drawable's default
        // outline.
        switch (this.kind) {
            case 1:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                if (!actionBarContainer.i) {
                    Drawable drawable = actionBarContainer.d;
                    if (drawable != null) {
                        drawable.getOutline(outline);
                        return;
                    }
                    return;
                } else if (actionBarContainer.f != null) {
                    actionBarContainer.f.getOutline(outline);
                    return;
                } else {
                    return;
                }
            default:
                super.getOutline(outline);
                return;
        }
    }

    public final void setAlpha(int i) {
        int i2 = this.kind;
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        int i = this.kind;
    }
}
