/*
 * Mutable holder for a crop rectangle, the image bounds, a scale and an angle.
 */
package app.export;

import android.graphics.RectF;

public final class CropState {
    public RectF cropRect;
    public RectF imageRect;
    public float scale;
    public float angle;
}
