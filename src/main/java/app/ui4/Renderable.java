/*
 * Item drawable on a Canvas, reporting width, height, size and emptiness; WrapperDrawable kind 0
 * draws one.
 */
package app.ui4;

import android.graphics.Canvas;

public interface Renderable {
    void draw(Canvas canvas);

    int getHeight();

    long getSize();

    int getWidth();

    boolean isEmpty();
}
