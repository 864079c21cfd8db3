/*
 * Holds a page scale range that is fixed at construction and a mutable current scale that starts
 * at 0. tag starts as L_2.a.
 */
package app.pdf2;

import kotlin.collections.L_2;

public final class PageScale {

    public Object tag;
    public final float maxScale;
    public final float minScale;
    public float currentScale;

    public PageScale(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.tag = L_2.a;
    }
}
